/*
 * Loads the user's course list, marks chapter play progress from the local play database, and
 * publishes view state through LiveData. A load fetches from the course API or an in-memory cache
 * and marks the result on an io thread. Then, on the main thread, it sets CONTENT, EMPTY or an
 * error state. With content, it also posts a page wrapper opening on the tab of the most recently
 * played video, which selectedTabIndex carries between those steps.
 */
package com.norrato.hukao.course.mycourse

import android.app.Application

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import com.norrato.entity.HttpResult
import com.norrato.hukao.course.db.CollectionManager
import com.norrato.hukao.course.db.VideoPlayDao
import com.norrato.hukao.course.db.VideoPlayDatabase
import com.norrato.hukao.course.entity.MyCourseEntity
import com.oblelio.views.StateFrameLayout
import com.tellenix.contract.viewmodel.BaseViewModel

import api.ApiProvider as ApiClient
import api.CourseApiService

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyCourseViewModel(app:Application): BaseViewModel(app) {

    private val application: Application = app
    val stateLiveData: MutableLiveData<StateFrameLayout.ViewState> = MutableLiveData()
    val pageLiveData: MutableLiveData<MyCoursePageWrapper> = MutableLiveData()

    private val apiService: CourseApiService by lazy {
        ApiClient.courseApiService()
    }

    inner class CourseCache {
        @Volatile
        var cachedResult: HttpResult<MyCourseEntity>? = null

        /**
         * With the cache flag set and a stored result, this emits that result without a network
         * call. Otherwise each API result, successful or not, replaces the stored one before it
         * reaches the caller's chain.
         */
        fun fetchCourses(userCache: Boolean, priceId: String, productType: String): Observable<HttpResult<MyCourseEntity>> = when {
            userCache && cachedResult != null -> Observable.just(cachedResult)
            else -> apiService.getMyCourses(productType, priceId).doOnNext {
                cachedResult = it
            }
        }
    }

    private val courseCache = CourseCache()

    private val database: VideoPlayDao by lazy {
        VideoPlayDatabase.getInstance(context)
    }

    /**
     * Written on the main thread in markPlayedChapters, read on the main thread in
     * handleCourseLoaded.
     */
    @Volatile
    private var selectedTabIndex = 0

    /**
     * Runs on the io thread and waits on the main-thread pass through toBlocking, so the entity is
     * fully marked before handleCourseLoaded reads it.
     */
    private fun markPlayedChapters(entity: MyCourseEntity) {
        val myCourseList = entity.tableListMap
        val latestVideo = database.lastPlayed
        // Play records are looked up on the calling io thread; the entity is only changed on the
        // main thread.
        val playRecords = myCourseList.flatMap { it.tableList }.flatMap { it.chapters }
                .associate { it.chapterId.toString() to database.findByChapterId(it.chapterId.toString()) }
        Observable.just(entity).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            myCourseList.forEachIndexed { tabIndex, tableMap ->
                tableMap.tableList.forEach {
                    it.isLast = false
                    it.chapters.forEachIndexed { chapterIndex, chapter ->
                        chapter.parentId = it.classId
                        chapter.parentName = it.className

                        val videoPlayBean = playRecords[chapter.chapterId.toString()]
                        chapter.videos.forEachIndexed { videoIndex, video ->
                            if (videoPlayBean != null) {
                                //标记最近一次的播放记录！！！
                                if (videoPlayBean.videoId.equals(video.polyvId)) {
                                    // recordIndex is one-based: a record matching a chapter's
                                    // third video gives 3.
                                    chapter.recordIndex = videoIndex + 1
                                    chapter.isLast = false
                                    tableMap.isSelected = false
                                }
                                //最后播放记录（悬浮）
                                if (latestVideo != null && latestVideo.videoId.equals(video.polyvId)) {
                                    chapter.isLast = true
                                    it.isLast = true
                                    tableMap.isSelected = true
                                    selectedTabIndex = tabIndex
                                }
                            }
                        }
                    }
                }
            }
        }.toBlocking().last()
    }

    /**
     * A failed result throws inside doOnNext, so the chain ends in handleCourseError with
     * OTHER_ERROR instead of reaching handleCourseLoaded.
     */
    private fun handleCourseResult(result: HttpResult<MyCourseEntity>) {
        if (result.isSuccess) {
            markPlayedChapters(result.data!!)
        } else {
            throw CoursePageError(result.code, result.msg)
        }
    }

    /**
     * Null data shows OTHER_ERROR, an empty tab list shows EMPTY, and otherwise the page opens on
     * the tab picked during marking.
     */
    private fun handleCourseLoaded(result: HttpResult<MyCourseEntity>) {
        result.data?.let {
            if (it.tableListMap.isNotEmpty()) {
                stateLiveData.value = StateFrameLayout.ViewState.CONTENT
                pageLiveData.value = MyCoursePageWrapper(selectedTabIndex, it.tableListMap)
            } else {
                stateLiveData.value = StateFrameLayout.ViewState.EMPTY
            }
        } ?: run{
            stateLiveData.value = StateFrameLayout.ViewState.OTHER_ERROR
        }
    }

    private fun handleCourseError(e: Throwable) {
        stateLiveData.value = StateFrameLayout.ViewState.OTHER_ERROR
    }

    fun loadMyCourses(priceId: String, useCache: Boolean, productType: String) {
        // This is set on the calling thread before subscribing, so the method must be called from
        // the main thread.
        stateLiveData.value = StateFrameLayout.ViewState.LOADING

        addSubscription(courseCache.fetchCourses(useCache, priceId, productType)
                .doOnNext {
                    handleCourseResult(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleCourseLoaded(it) }, { handleCourseError(it) }))
    }

    private fun ignoreError(e: Throwable) {

    }

    /**
     * Each emission of the collections stream reloads from the cache when one is held, and errors
     * from that stream leave the view state unchanged.
     */
    fun refreshCourses(priceId: String, productType: String) {
        addSubscription(CollectionManager.getInstance().collections()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadMyCourses(priceId, true, productType)
                }, { ignoreError(it) }))
    }

    /**
     * Carries the response code alongside the message of a failed result.
     */
    @Keep
    private inner class CoursePageError(val code: Int, msg: String) : Throwable(msg)

}
