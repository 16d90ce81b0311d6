/*
 * Loads the history exam paper groups for the current product and publishes them with a page state
 * for the screen. Every reload hook of the base view model calls loadExams, which fetches the
 * groups from the repository. buildPapers then reads each paper's stored practice record on a
 * background dispatcher. It wraps every group and paper with its saved position and a flag for the
 * most recently finished one.
 */
package com.tellenix.ixbebex.topic.history

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrato.enumerate.DoTopicInfoSerializeType
import com.norrato.func.shop.order.OrderType
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.norrato.topic.db.ChapterRecorder
import com.norrato.topic.db.getChapterRecorderDao
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.topic.Exam
import com.tellenix.ixbebex.topic.ExamWrapper
import com.tellenix.ixbebex.topic.TopicBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccurateRepositories
import timber.log.Timber

/**
 * 历年真题的ViewModel
 */
class HistoryExamViewModel(application: Application) : TopicBaseViewModel(application) {

    companion object {
        private const val TITLE = "历年真题"
    }

    val pageState = MutableLiveData<PageState>()
    val exams = MutableLiveData<List<ExamWrapper>>()

    override fun reload() {
        loadExams()
    }

    override fun onOrderTypeChanged(type: OrderType) {
        loadExams()
    }

    override fun onPageDestroy() {
        loadExams()
    }

    override fun onResourceChanged() {
        loadExams()
    }

    fun loadExams() {
        viewModelScope.launch {
            // 进入loding态
            pageState.value = PageState.LoadingState()

            // Any exception from the fetch or the record lookup ends in NetworkErrorState and
            // leaves exams at its previous value.
            try {
                val chaptersLoader = AccurateRepositories
                    .getRepository()
                    .getHistoryExams(AppProductManager.getCurrentProduct().productType)

                val examList = chaptersLoader.data?.chapters

                Timber.tag(TITLE).d("共${examList?.size}条")
                // exams is set before the state so the adapter already holds the list when
                // SuccessState shows. A null list is published as empty and paired with
                // EmptyState.
                exams.value = buildPapers(examList ?: emptyList())
                pageState.value = if (examList.isNullOrEmpty())
                    PageState.EmptyState("题目更新中")
                else
                    PageState.SuccessState
            } catch (e: Exception) {
                Timber.tag(TITLE).e(e)
                pageState.value = PageState.NetworkErrorState()
            }
        }

    }

    /**创建练习数据
     */
    private suspend fun buildPapers(chapters: List<Exam.PaperGroup>): List<ExamWrapper> {
        return withContext(Dispatchers.Default) {
            // 做过的试卷的记录
            val doneExamRecords = SparseArray<ChapterRecorder?>()
            // 最近一次练习的试卷id
            var lastDoExamGroupId = 0
            var lastDoExamId = 0
            var lastExamRecorder: ChapterRecorder? = null

            // 一次性把露点的做题记录取出来，避免每次都执行sql语句
            for (examGroup in chapters) {
                for (paper in examGroup.units ?: emptyList()) {
                    val recorder = findRecord(paper.id)
                    doneExamRecords.put(paper.id, recorder)
                    // The strict comparison keeps the first of two records with equal endTime. A
                    // record whose endTime is 0 or less never becomes the latest.
                    if (recorder != null && recorder.endTime > (lastExamRecorder?.endTime
                            ?: 0L)
                    ) {
                        lastExamRecorder = recorder
                        lastDoExamGroupId = examGroup.id
                        lastDoExamId = paper.id
                    }
                }
            }

            val papers = chapters.map { paperGroup ->
                val examWrappers = paperGroup.units?.map { paper ->
                    val recorder = doneExamRecords[paper.id]
                    // No record gives -1, and a saved position is capped to the last question
                    // index. For example, position 12 with questionCount 10 becomes 9, and
                    // questionCount 0 forces -1.
                    val position = (recorder?.position ?: -1)
                        .coerceAtMost(paper.questionCount - 1)
                    ExamWrapper.PaperWrapper(
                        paper,
                        position,
                        lastDoExamId == paper.id
                    )
                } ?: emptyList()
                // A group whose units is null gets an empty wrapper list. A group is flagged when
                // its id equals the group id of the latest-finished paper.
                ExamWrapper(paperGroup, examWrappers, lastDoExamGroupId == paperGroup.id)
            }
            papers

        }

    }

    /**
     * This is a blocking DAO lookup keyed by the current username, product type, the EXAM type and
     * the paper id as text, and buildPapers calls it on Dispatchers.Default.
     */
    private fun findRecord(chapterId: Int): ChapterRecorder? {
        return getChapterRecorderDao(getApplication()).findByKey(
            UserInfoManager.getInstance(getApplication()).userInfo.username,
            AppProductManager.getCurrentProduct().productType,
            DoTopicInfoSerializeType.EXAM,
            chapterId.toString()
        )
    }

}
