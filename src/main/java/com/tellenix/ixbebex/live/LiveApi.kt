/*
 * Declares Retrofit suspend endpoints for live lessons. They subscribe to a lesson, fetch its
 * details, record entry into playback, check speech text through a filter endpoint, and upload
 * viewing-time logs for live and replay sessions. All paths are relative to the base URL of the
 * Retrofit instance that creates this interface.
 */
package com.tellenix.ixbebex.live

import com.norrato.global.AppProductManager
import com.tellenix.entity.HttpResult
import com.tellenix.ixbebex.live.live.LiveDetailDTO
import com.tellenix.ixbebex.live.live.SubscribeResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveApi {

    /**
     * When shareUsername is not given it defaults to "0". The response is parsed straight into
     * SubscribeResult, without an HttpResult wrapper.
     */
    @GET("mobileUser/v2/{username}/{liveLessonId}/{ShareUserName}/insertliveapt.do")
    suspend fun doSubscribeLive(
        @Path("username") username: String,
        @Path("liveLessonId") liveLessonId: String,
        @Path("ShareUserName") shareUsername: String = "0"
    ): SubscribeResult

    /**
     * When productType is omitted, it is read from AppProductManager at each call, because Kotlin
     * computes default arguments per call.
     */
    @FormUrlEncoded
    @POST("timeTable/v5.18.0/putLiveLogStatis.do")
    suspend fun uploadLiveRecord2(
        @Field("productType") productType: String = AppProductManager.getCurrentProductType(),
        @Field("lessonId") lessonId: String,
        @Field("inserttime") startMills: Long,
        @Field("endtime") endMills: Long,
        @Field("logSecond") durationSeconds: Long
    ): HttpResult<Any>

    /**
     * Sends both values as URL query parameters on a POST with no body.
     */
    @POST("timeTable/5.40.0/getTimeTableById.do")
    suspend fun getLiveDetail(@Query("tableId") liveId: String, @Query("productType") productType: String = AppProductManager.getCurrentProductType()): HttpResult<LiveDetailDTO>

    @FormUrlEncoded
    @POST("timeTable/v5.6.0/inPlaybackLog.do")
    suspend fun enterPlaybackLog(@Field("liveLessonId") liveId: String, @Field("productType") productType: String): HttpResult<Any>

    @FormUrlEncoded
    @POST("timeTable/5.14.0/filterTableSpeakText.do")
    suspend fun filterSpeakText(@Field("text") text: String): HttpResult<Boolean>

    /**
     * Takes the same form fields as uploadLiveRecord2 but posts them to the playback statistics
     * endpoint.
     */
    @FormUrlEncoded
    @POST("timeTable/v5.18.0/putLivePlaybackLogStatis.do")
    suspend fun uploadReplayRecord2(
        @Field("productType") productType: String = AppProductManager.getCurrentProductType(),
        @Field("lessonId") lessonId: String,
        @Field("inserttime") startMills: Long,
        @Field("endtime") endMills: Long,
        @Field("logSecond") durationSeconds: Long
    ): HttpResult<Any>
}
