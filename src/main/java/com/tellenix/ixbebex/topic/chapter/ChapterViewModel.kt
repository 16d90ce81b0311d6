/*
 * Loads the chapter list for the current product, pairs each unit with its locally stored practice
 * record, and publishes wrapped chapters and a page state through LiveData. loadChapters marks
 * loading, fetches, processes on Dispatchers.Default, then sets chapters before the final state so
 * the list is already filled when success shows. The reload, page destroy and resource change
 * hooks all trigger the same load.
 */
package com.tellenix.ixbebex.topic.chapter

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
import com.tellenix.ixbebex.topic.Chapter
import com.tellenix.ixbebex.topic.TopicBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccurateRepositories
import timber.log.Timber
import kotlin.math.roundToInt

class ChapterViewModel(app: Application) :
    TopicBaseViewModel(app) {
    val chapters = MutableLiveData<List<ChapterWrapper>>()
    val pageState = MutableLiveData<PageState>()


    fun loadChapters() {
        viewModelScope.launch {
            pageState.value = PageState.LoadingState()
            try {
                val productType = AppProductManager.getCurrentProduct().productType
                val chapterDataResponse = AccurateRepositories.getRepository().fetchChapters(productType)
                val chapters = chapterDataResponse.data?.chapters

                Timber.tag(tag)
                    .i("获取章节练习，共${chapters?.size}条")

                // A null chapter list becomes an empty one, so observers still receive a list and
                // the empty state follows.
                this@ChapterViewModel.chapters.value = processChapters(chapters.orEmpty())
                pageState.value =
                    if (chapters.isNullOrEmpty()) PageState.EmptyState("题目更新中") else PageState.SuccessState

            } catch (e: Exception) {
                // Any exception from the fetch or from processing ends here and is shown as a
                // network error.
                Timber.tag(tag).e(e, "获取章节练习失败")
                pageState.value = PageState.NetworkErrorState()
            }
        }
    }


    private suspend fun processChapters(chapters: List<Chapter.ChapterItem>) =
        withContext(Dispatchers.Default) {
            // Each unit's record is looked up once and cached by unit id for the second pass; a
            // repeated unit id keeps the last lookup.
            val record = SparseArray<ChapterRecorder>()
            // Find the unit practiced most recently and the chapter it belongs to
            var latestRecord: ChapterRecorder? = null
            var lastRecordChapterId = 0
            var lastRecordUnitId = 0
            for (chapter in chapters) {
                for (unit in chapter.units.orEmpty()) {
                    val unitRecord = queryRecord(unit.id)
                    record.put(unit.id, unitRecord)
                    // The strict comparison keeps the first unit seen when end times tie, and a
                    // record needs an end time above zero to be chosen.
                    if (unitRecord != null && unitRecord.endTime > (latestRecord?.endTime ?: 0L)) {
                        lastRecordChapterId = chapter.id
                        lastRecordUnitId = unit.id
                        latestRecord = unitRecord
                    }
                }
            }
            chapters.mapTo(ArrayList(chapters.size)) { chapter ->
                var done = 0
                var total = 0
                val unitWrapper = chapter.units.orEmpty().map { unit ->
                    val unitRecorder = record[unit.id]
                    val position = unitRecorder?.position ?: -1
                    // done adds each zero-based position plus one, so a unit without a record adds
                    // zero; it uses the raw position, while the wrapper gets it capped at
                    // questionCount minus one.
                    done += position + 1
                    total += unit.questionCount
                    ChapterWrapper.UnitWrapper(
                        unit,
                        position.coerceAtMost(unit.questionCount - 1),
                        lastRecordUnitId == unit.id
                    )
                }
                // Progress is rounded to two decimals: 3 done of 8 gives 37.5, rounded to 38, then
                // 0.38; it is capped at 1 below because done can exceed total.
                val progress: Float = when {
                    total == 0 -> 0f
                    else -> ((done / total.toFloat() * 100).roundToInt() / 100.0).toFloat()
                }

                ChapterWrapper(
                    chapter, unitWrapper, progress.coerceAtMost(1f),
                    lastRecordChapterId == chapter.id
                )
            }
        }

    /**
     * Records are keyed by the current username, the product type, the practice serialize type and
     * the unit id as a string.
     */
    private fun queryRecord(unitId: Int): ChapterRecorder? {
        return getChapterRecorderDao(getApplication()).findByKey(
            UserInfoManager.getInstance(getApplication()).userInfo.username,
            AppProductManager.getCurrentProduct().productType,
            DoTopicInfoSerializeType.PRACTICE,
            unitId.toString()
        )
    }

    override fun reload() {
        loadChapters()
    }

    override fun onOrderTypeChanged(orderType: OrderType) {
    }

    override fun onPageDestroy() {
        loadChapters()
    }

    override fun onResourceChanged() {
        loadChapters()
    }

    companion object{
        private const val tag="章节练习"
    }
}
