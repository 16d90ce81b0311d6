/*
 * Filters and uploads playback records for recorded course videos. setVideoLocation stores the
 * course location, which must be set before onRecordStopped runs. When recording stops, records
 * with no location or a duration under 30 are dropped. The rest send both category ids and names,
 * the current product type, start, end and duration through uploadRecordRetry, whose block returns
 * the call's isSuccess.
 */
package com.tellenix.ixbebex.course.videochapter

import com.norrato.global.AppProductManager
import com.tellenix.statistic.StatisticTask
import com.tellenix.ixbebex.course.VideoLocation
import timber.log.Timber
import api.ApiServiceProvider
import api.VideoApi

class VideoStatistics2 : StatisticTask("录播统计") {
    private fun getService(): VideoApi = serviceLazy.value

    /**
     * Lazy, so the API service is created on the first upload, not when the task is built.
     */
    private val serviceLazy: Lazy<VideoApi> = lazy { ApiServiceProvider.get() }

    private var location: VideoLocation? = null

    override fun onRecordStopped(duration: Long, start: Long, end: Long) {
        // Local copy lets the null check smart-cast the mutable field.
        val location = location
        if (location == null) {
            Timber.tag(taskName).i("参数为空，忽略播放时长")
            return
        }
        if (duration < 30) {
            Timber.tag(taskName).i("观看时长小于30秒，忽略此记录")
            return
        }
        val cateOne = location.cateOne
        val cateTwo = location.cateTwo
        uploadRecordRetry {
            getService()
                .uploadRecord(
                    cateOne.id,
                    cateOne.name,
                    cateTwo.id,
                    cateTwo.name,
                    AppProductManager.getCurrentProductType(),
                    start,
                    end,
                    duration
                ).isSuccess

        }
    }


    fun setVideoLocation(videoLocation: VideoLocation) {
        location = videoLocation
    }
}
