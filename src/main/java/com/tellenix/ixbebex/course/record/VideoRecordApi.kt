/*
 * Declares the Retrofit calls that fetch and upload the user's video progress records. Both
 * default productType to the current product, so callers pass only the payload.
 */
package com.tellenix.ixbebex.course.record

import com.norrato.global.AppProductManager
import com.tellenix.entity.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoRecordApi {

  /**
   * time may be null, and Retrofit leaves a null query parameter out of the request.
   */
  @GET("timeTable/video/user/getVideoProgressByUser.do")
  suspend fun getVideoRecord(
      @Query("time") time: Long?,
      @Query("productType") productType: String = AppProductManager.getCurrentProductType()
  ): HttpResult<List<VideoRecordDTO>>

  /**
   * videos is sent as one form field that holds an already serialized string, so the caller must
   * encode the records first.
   */
  @FormUrlEncoded
  @POST("timeTable/5.40.0/putVideosByUser.do")
  suspend fun postVideoRecord(
      @Field("videos") videos: String,
      @Field("productType") productType: String = AppProductManager.getCurrentProductType()
  ): HttpResult<Any>
}
