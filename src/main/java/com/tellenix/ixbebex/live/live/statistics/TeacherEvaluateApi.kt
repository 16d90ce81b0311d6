package com.tellenix.ixbebex.live.live.statistics

import android.content.Context
import rx.Observable

/**
 * Uploads the viewer's star rating (1-5) of the live's teacher.
 */
object TeacherEvaluateApi {
    fun upload(context: Context, star: Int, userName: String, liveId: String): Observable<String> =
        LiveStatisticsService.create(context).teacherEvaluate(star, userName, liveId)
}
