package com.tellenix.ixbebex.live.live.statistics

import android.content.Context
import rx.Observable

/**
 * Reports entering a live room and, once a minute, that the viewer is still watching.
 */
class LiveWatchRepository private constructor(private val service: LiveStatisticsService) {

    fun enter(userName: String, liveId: String, productType: String): Observable<UploadLiveWatch> =
        service.enterLive(userName, liveId, productType)

    fun upload(userName: String, liveId: String, productType: String): Observable<UploadLiveWatch> =
        service.putLiveWatch(userName, liveId, productType)

    companion object {
        fun getInstance(context: Context) = LiveWatchRepository(LiveStatisticsService.create(context))
    }
}

data class UploadLiveWatch(val code: Int = 0, val msg: String? = null)
