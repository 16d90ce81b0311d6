/*
 * Loads the pre-exam practice content for the current product and publishes it to the page through
 * two LiveData streams, one for page state and one for content. loadData fetches from the
 * repository and turns the result into an intro, empty, error or exam-list state. For exam lists,
 * processExam reads each paper's saved practice record on the IO dispatcher. It marks the most
 * recently practised paper and its group, and sets each paper's resume position. A reload, an
 * order-type change and page destruction all trigger a fresh load.
 */
package com.tellenix.ixbebex.topic.accurate

import android.annotation.SuppressLint
import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrato.enumerate.DoTopicInfoSerializeType
import com.norrato.func.shop.order.OrderType
import com.norrato.global.UserInfoManager
import com.norrato.global.AppProductManager
import com.norrato.topic.db.ChapterRecorder
import com.norrato.topic.db.getChapterRecorderDao
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.pagestate.PageState.EmptyState
import com.tellenix.view.pagestate.PageState.LoadingState
import com.tellenix.view.pagestate.PageState.NetworkErrorState
import com.tellenix.view.pagestate.PageState.SuccessState
import com.tellenix.ixbebex.topic.Exam
import com.tellenix.ixbebex.topic.ExamWrapper
import com.tellenix.ixbebex.topic.R
import com.tellenix.ixbebex.topic.TopicBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccurateRepositories
import timber.log.Timber

class AccurateViewModel(application: Application) : TopicBaseViewModel(application) {

    private val repository by lazy { AccurateRepositories.getRepository() }

    /**
     * Set only on success paths, and always before pageState becomes SuccessState, so observers of
     * pageState find the content already in place.
     */
    val accurateData = MutableLiveData<AccurateState>()

    val pageState = MutableLiveData<PageState>()

    override fun reload() {
        loadData()
    }

    override fun onResourceChanged() {
    }

    override fun onOrderTypeChanged(type: OrderType) {
        loadData()
    }

    override fun onPageDestroy() {
        loadData()
    }

    // 考前刷题
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadData() {
        viewModelScope.launch {
            // Every call passes through the loading state before its result state.
            pageState.value = LoadingState()
            val state = try {
                val result = repository.getAccurate(AppProductManager.getCurrentProduct().productType)
                val exam = result.data
                val product = exam?.product
                val examPaperGroupList = exam?.chapters ?: emptyList()
                // Checks run in this order: no data means a network error. Non-VIP users get the
                // product intro, or an empty state when no product is attached. VIP users with no
                // chapters get the pre-order notice.
                if (exam == null) {
                    NetworkErrorState()
                } else if (!exam.isVip) {
                    if (product == null) {
                        EmptyState("本专业此功能未开启")
                    } else {
                        accurateData.value = AccurateState.Intro(product)
                        SuccessState
                    }
                } else if (examPaperGroupList.isEmpty()) {
                    EmptyState("预购成功，预计考前一个月上线，敬请期待", getApplication<Application>().resources
                        .getDrawable(R.drawable.tiku_accurate_state_icon))
                } else {

                    accurateData.value = AccurateState.Exams(processExam(examPaperGroupList))
                    SuccessState
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e)
                NetworkErrorState()
            }
            pageState.value = state
        }
    }

    private suspend fun processExam(chapters: List<Exam.PaperGroup>): List<ExamWrapper> =
        withContext(Dispatchers.IO) {
            // These stay 0 when no paper has a saved record.
            var lastGroupId = 0
            var lastPaperId = 0
            var lastChapterRecorder: ChapterRecorder? = null
            val chapterRecorderMap: SparseArray<ChapterRecorder?> = SparseArray()

            // 找出最近一次练习的试卷
            chapters.forEach { chapter ->
                chapter.units?.forEach { paper ->
                    val chapterId = paper.id
                    // queryRecord looks up the record by the current username, product type, the
                    // EXAM type and the paper id as a string.
                    val chapterRecorder = queryRecord(chapterId)
                    // Keeps each lookup so the second pass reads records from memory instead of
                    // querying again.
                    chapterRecorderMap.put(chapterId, chapterRecorder)
                    // The comparison is strict, so a record is chosen only if its endTime is above
                    // 0. When end times are equal, the first paper in list order wins.
                    if (chapterRecorder != null && chapterRecorder.endTime > (lastChapterRecorder?.endTime ?: 0L)) {
                        lastGroupId = chapter.id
                        lastPaperId = paper.id
                        lastChapterRecorder = chapterRecorder
                    }
                }
            }

            return@withContext chapters.map { chapter ->
                val paperWrapperList = chapter.units?.map {
                    val record = chapterRecorderMap[it.id]
                    // The resume position is clamped to the last question index. A stored position
                    // 7 on a 5-question paper gives 4, and a paper with no record gives -1.
                    val position = (record?.position ?: -1).coerceAtMost(it.questionCount - 1)
                    ExamWrapper.PaperWrapper(it,
                        position = position,
                        lastOne = lastPaperId == it.id)
                } ?: emptyList()
                // A group is flagged when its id matches the group that holds the latest practised
                // paper.
                ExamWrapper(chapter, paperWrapperList, lastGroupId == chapter.id)
            }
        }


    /**
     * 查询考前刷题某一个章节的记录
     */
    private fun queryRecord(chapterId: Int): ChapterRecorder? =
        getChapterRecorderDao(getApplication<Application>()).findByKey(UserInfoManager.getInstance(getApplication<Application>()).userInfo.username,
            AppProductManager.getCurrentProduct().productType,
            DoTopicInfoSerializeType.EXAM,
            chapterId.toString())

    /**
     * TAG labels the Timber error log written when loading fails.
     */
    companion object {
        private const val TAG = "考前刷题"
    }

}
