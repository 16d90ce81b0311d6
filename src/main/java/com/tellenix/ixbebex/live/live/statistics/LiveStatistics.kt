/*
 * Turns a stopped viewing recording into a live-watch record upload. A lesson ID must be set
 * through setLessonId beforehand. Sessions shorter than 30 seconds are dropped, and the upload is
 * handed to uploadRecordRetry as a block reporting success.
 */
package com.tellenix.ixbebex.live.live.statistics

import com.tellenix.statistic.StatisticTask
import com.tellenix.ixbebex.live.LiveApi
import com.tellenix.ixbebex.live.LiveApiProvider
import timber.log.Timber

/**
 * 直播-统计用户观看直播时长
 */
class LiveStatistics : StatisticTask("直播统计") {
    /**
     * The API client is built on first use only.
     */
    private val liveServiceLazy by lazy { LiveApiProvider.createLiveApi() }
    private val liveService: LiveApi
        get() = liveServiceLazy

    // 直播间 ID
    private var lessonId: String? = null

    override fun onRecordStopped(duration: Long, startTime: Long, endTime: Long) {
        // A local copy lets the null check smart-cast it to a non-null String.
        val lessonId = this.lessonId
        if (lessonId.isNullOrEmpty()) {
            Timber.tag(taskName).d("lessonId 为空")
            return
        }

        if (duration < 30) {
            Timber.tag(taskName).i("观看时长小于30秒，忽略此记录")
            return
        }

        uploadRecordRetry {
            liveService.uploadLiveRecord2(
                lessonId = lessonId,
                startMills = startTime,
                endMills = endTime,
                durationSeconds = duration
            ).isSuccess()
        }
    }

    fun setLessonId(lessonId: String) {
        this.lessonId = lessonId
    }
}
