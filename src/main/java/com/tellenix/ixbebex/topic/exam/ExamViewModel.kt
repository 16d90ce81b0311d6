/*
 * Loads the mock-exam paper groups for the current product and turns them into wrappers that carry
 * local practice progress. loadExams posts a loading state, fetches the groups, enriches them off
 * the main thread, then publishes the list and finally an empty, success or error state.
 * Enrichment looks up each paper's stored record for the current user and product, then flags the
 * single most recent paper and its group. Reload, order-type change, page destroy and resource
 * change all lead to the same full reload.
 */
package com.tellenix.ixbebex.topic.exam

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.AccurateRepositories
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
import timber.log.Timber

class ExamViewModel(application: Application) : TopicBaseViewModel(application) {

    companion object{
        private const val label = "模拟考试"
    }

    val stateLiveData = MutableLiveData<PageState>()

    val chaptersLiveData = MutableLiveData<List<ExamWrapper>>()

    override fun reload() {
        loadExams()
    }

    override fun onOrderTypeChanged(it: OrderType) {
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
            // Each call shows loading first, and concurrent calls are not cancelled, so whichever
            // finishes last sets the final state.
            stateLiveData.value = PageState.LoadingState()
            try {
                val response = AccurateRepositories.getRepository()
                    .getExams(AppProductManager.getCurrentProduct().productType)
                val allExams = response.data?.chapters
                Timber.tag(label).i("获取模拟考试，共${allExams?.size}条")
                // The list is posted before the state, so observers already have the rows when
                // success arrives; a null list is treated as empty.
                chaptersLiveData.value = processExam(allExams ?: emptyList())
                stateLiveData.value = if (allExams.isNullOrEmpty()) {
                    PageState.EmptyState("题目更新中")
                } else
                    PageState.SuccessState
            } catch (e: Exception) {
                Timber.tag(label).e(e, "获取模拟考试失败")
                stateLiveData.value = PageState.NetworkErrorState()
            }
        }

    }

    private suspend fun processExam(chapters: List<Exam.PaperGroup>): List<ExamWrapper> {
        // Runs on the Default dispatcher because every paper triggers a blocking database lookup.
        return withContext(Dispatchers.Default) {
            var lastOne: ChapterRecorder? = null
            var lastGroupId = 0
            var lastPaperId = 0

            // Caches each paper's record by id so the second pass does not query the database
            // again.
            val recordHashMap = SparseArray<ChapterRecorder?>()
            // 找到最近一次做的题
            chapters.forEach { paperGroup ->
                paperGroup.units?.forEach units@{ paper ->
                    val cache = getPaperCache(paper.id)

                    recordHashMap.put(paper.id, cache)

                    // A record must end strictly later than the current best to win, so on equal
                    // end times the earlier paper in iteration order keeps the flag, and records
                    // with end time 0 or less never win.
                    if (cache != null && cache.endTime > (lastOne
                            ?.endTime
                            ?: 0)
                    ) {
                        lastGroupId = paperGroup.id
                        lastPaperId = paper.id
                        lastOne = cache
                    }
                }
            }
            // Builds the wrappers in the same group and paper order as the response, and a group
            // with null units gets an empty paper list.
            chapters.map { paperGroup ->
                //单元
                ExamWrapper(
                    paperGroup = paperGroup,
                    papers = paperGroup.units?.map units@{ paper ->
                        //试卷
                        val chapterCache = recordHashMap[paper.id]
                        ExamWrapper.PaperWrapper(
                            paper = paper,
                            position = (chapterCache?.position ?: -1).coerceAtMost(paper.questionCount - 1),
                            lastOne = lastPaperId == paper.id
                        )
                    } ?: emptyList(),
                    lastOne = lastGroupId == paperGroup.id
                )
            }

        }
    }


    private fun getPaperCache(chapterId: Int): ChapterRecorder? {
        // Records are keyed by the signed-in username, the current product type, the exam
        // serialize type and the paper id as a string.
        return getChapterRecorderDao(getApplication()).findByKey(
            UserInfoManager.getInstance(getApplication()).userInfo.username,
            AppProductManager.getCurrentProduct().productType,
            DoTopicInfoSerializeType.EXAM,
            chapterId.toString()
        )
    }


}
