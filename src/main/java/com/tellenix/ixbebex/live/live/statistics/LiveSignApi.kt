package com.tellenix.ixbebex.live.live.statistics

import android.content.Context
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable
import java.util.HashMap

/**
 * Live-room sign-in and exit calls (timeTable/v5.18.0), RxJava 1 over the app's Retrofit builder,
 * whose call adapter subscribes on the io scheduler.
 */
class LiveSignApi private constructor(private val service: LiveStatisticsService) {

    fun getSignConfig(userName: String, liveId: String, productType: String): Observable<LiveSignConfig> =
        service.getSignConfig(userName, liveId, productType)

    fun sign(userName: String, liveId: String, productType: String): Observable<HashMap<String, Any>> =
        service.sign(userName, liveId, productType)

    companion object {
        fun getInstance(context: Context) = LiveSignApi(LiveStatisticsService.create(context))

        fun submitExit(context: Context, userName: String, productType: String): Observable<SubmitExit> =
            LiveStatisticsService.create(context).submitExit(userName, productType)
    }
}

/** Minutes of watching after which the sign-in prompt shows; 0 or less: none. */
data class LiveSignConfig(val time: Int = 0)

data class SubmitExit(val code: Int = 0, val msg: String? = null)

internal interface LiveStatisticsService {
    @FormUrlEncoded
    @POST("timeTable/v5.18.0/getSignConfig.do")
    fun getSignConfig(@Field("username") userName: String, @Field("liveId") liveId: String, @Field("productType") productType: String): Observable<LiveSignConfig>

    @FormUrlEncoded
    @POST("timeTable/v5.18.0/liveSign.do")
    fun sign(@Field("username") userName: String, @Field("liveId") liveId: String, @Field("productType") productType: String): Observable<HashMap<String, Any>>

    @FormUrlEncoded
    @POST("timeTable/v5.18.0/submitExit.do")
    fun submitExit(@Field("username") userName: String, @Field("productType") productType: String): Observable<SubmitExit>

    @FormUrlEncoded
    @POST("timeTable/v5.18.0/teacherEvaluate.do")
    fun teacherEvaluate(@Field("star") star: Int, @Field("username") userName: String, @Field("liveId") liveId: String): Observable<String>

    @FormUrlEncoded
    @POST("timeTable/v5.18.0/enterLive.do")
    fun enterLive(@Field("username") userName: String, @Field("liveId") liveId: String, @Field("productType") productType: String): Observable<UploadLiveWatch>

    @FormUrlEncoded
    @POST("timeTable/v5.18.0/putLiveWatch.do")
    fun putLiveWatch(@Field("username") userName: String, @Field("liveId") liveId: String, @Field("productType") productType: String): Observable<UploadLiveWatch>

    companion object {
        fun create(context: Context): LiveStatisticsService =
            AppComponent.obtain(context).retrofitBuilder.baseUrl(HostManager.baseUrl).build()
                .create(LiveStatisticsService::class.java)
    }
}
