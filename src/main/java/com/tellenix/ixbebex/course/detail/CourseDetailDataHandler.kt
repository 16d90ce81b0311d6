/*
 * Builds course-detail screen data from a cached CourseDetailResp combined with locally stored
 * video play records. initData must run first: it stores the response and loads chapter durations
 * into the study-time cache, and both public suspend functions throw otherwise. getCourseDetail
 * locates the group containing the most recently played chapter, while getCourseList converts one
 * group into courses and chapters with per-chapter progress percentages. Database queries run on
 * the IO dispatcher.
 */
package com.tellenix.ixbebex.course.detail

import com.tellenix.ixbebex.course.record.VideoRecordDao
import com.tellenix.ixbebex.course.record.VideoRecordDatabase
import com.tellenix.ixbebex.course.record.VideoRecordEntity
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CourseDetailDataHandler {

    /**
     * Volatile so a response stored by initData on one thread is visible to coroutines reading it
     * on another thread.
     */
    @Volatile
    private var courseDetailResp: CourseDetailResp? = null

    private val progressCache : StudyTimeCache = StudyTimeCache()

    /**
     * The DAO is obtained on first query rather than at construction.
     */
    private val recordDbLazy: Lazy<VideoRecordDao> = lazy {
        VideoRecordDatabase.getInstance().videoRecordDao()
    }

    private val recordDao: VideoRecordDao by recordDbLazy



    fun initData(resp: CourseDetailResp) {
        this.courseDetailResp = resp
        progressCache.setStudyTimes(resp.chapterDuration)
    }

    suspend fun getCourseDetail(): CourseDetail {
        val resp =  requireCourseResp()

        val allGroup = resp.list
        val lastIndex = getLastGroupIndex(allGroup)
        val titles = allGroup.map { it.title }
        return CourseDetail(resp.detail, titles, lastIndex)
    }

    suspend fun getCourseList(index: Int): CourseList {
        val resp =  requireCourseResp()
        // The last record is looked up across every group, not just the requested one, so the
        // studied flag agrees with the group index from getCourseDetail.
        val lastRecord = queryLastRecord(resp.list)
        // index must be within resp.list, otherwise get throws IndexOutOfBoundsException.
        val group =  resp.list[index]
        return convertGroup(group, lastRecord)

    }

    private fun requireCourseResp(): CourseDetailResp {
        return requireNotNull(courseDetailResp) { "请先调用initData初始化" }
    }

    private suspend fun getLastGroupIndex(groups: List<CourseDetailResp.CourseGroup>): Int {
        val lastRecord = queryLastRecord(groups)
        // No play record yields group 0; a record whose chapter appears in no group yields -1 from
        // indexOfLastGroup.
        return if (lastRecord == null) {
            0
        } else {
            indexOfLastGroup(lastRecord, groups)
        }
    }

    private fun indexOfLastGroup(lastRecord: VideoRecordEntity, groups: List<CourseDetailResp.CourseGroup>): Int {
        groups.forEachIndexed { index, group ->
            if (group.chapters.any { it.chapterIdText == lastRecord.chapterId }) {
                return index
            }
        }
        return -1
    }

    private suspend fun queryLastRecord(groups: List<CourseDetailResp.CourseGroup>): VideoRecordEntity? {
        return withContext(Dispatchers.IO){
            // Every chapter id of every group is spread into the vararg parameter.
            recordDao.queryLastRecord(chapterIds = *groups.flatMap { it.chapters }.map { it.chapterIdText }.toTypedArray())
        }
    }

    /**
     * 转换课程组的数据
     */
    private suspend fun convertGroup(
        group: CourseDetailResp.CourseGroup,
        lastRecord: VideoRecordEntity?
    ): CourseList {
        return CourseList(
            group.title,
            group.list.map { convertCourse(it, lastRecord) }
        )
    }

    /**
     * 转换课程的数据
     */
    private suspend fun convertCourse(course: CourseDetailResp.Course, lastRecord: VideoRecordEntity?): CourseList.Course {
        val list = course.list.map { convertChapter(it,lastRecord) }
        // Course duration is the sum of chapter durations, which come from getChapterUnits.
        var totalDuration =0
        list.forEach {
            totalDuration += it.duration
        }
        return CourseList.Course(
            courseClassId = course.classId,
            title = course.title,
            chapterList = list,
            duration = totalDuration
        )
    }


    /**
     * 转换章节的数据
     */
    private suspend fun convertChapter(chapter: CourseDetailResp.Chapter,lastRecord: VideoRecordEntity?): CourseList.Chapter2 {
        return withContext(Dispatchers.IO){
            val list = recordDao.queryRecords(chapter.chapterIdText)
            var position = 0L
            list.forEach {
                // Each position is divided by 1000 and truncated before summing, so 1500 and 1500
                // add up to 2, not 3.
                position += (it?.position ?: 0L)/1000
            }
            val totalSeconds = progressCache.getChapterSeconds(chapter.chapterId)
            // A zero total avoids division by zero; e.g. 50 watched of 120 gives ceil(5000 / 120)
            // = ceil(41.67) = 42.
            val proportion =  if (totalSeconds > 0) {
                ceil((position * 100.0) / totalSeconds).toInt()
            } else 0
            val isStudy = lastRecord?.chapterId == chapter.chapterIdText
            CourseList.Chapter2(
                chapter.chapterIdText,
                chapter.title,
                duration = progressCache.getChapterUnits(chapter.chapterId),
                proportion,
                isStudy
            )
        }
    }

}
