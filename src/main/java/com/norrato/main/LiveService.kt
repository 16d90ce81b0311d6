package com.norrato.main

import booking.BookingStatus
import com.norrato.main.classcourse.entity.HasLiveData
import com.norrato.main.classcourse.entity.LiveItemData
import com.tellenix.entity.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LiveService {

    /**
     * 预约直播
     *
     * @param username        用户名
     * @param liveLessonId    直播通知课id
     * @param shareUsername   推荐人用户名，无需则可为空
     */
    @GET("mobileUser/v2/{username}/{liveLessonId}/{ShareUserName}/insertliveapt.do")
    suspend fun insertLiveAppointment(@Path("username") username: String,
                                    @Path("liveLessonId") liveLessonId: String,
                                    @Path("ShareUserName") shareUsername: String): BookingStatus?

    /**
     * 获取课堂现场的状态
     *
     * @param [productType] 课程类型
     * @param [startTime] 开始时间 时间戳
     * @param [endTime] 结束时间 时间戳
     * @return [HttpResult] 网络请求结果包装类
     */
    @FormUrlEncoded
    @POST("/timeTable/v4.5.0/getClassUpLive.do")
    suspend fun getClassUpLive(
        @Field("productType") productType: String,
        @Field("from") startTime: Long,
        @Field("to") endTime: Long
    ): HttpResult<List<LiveItemData>>

    /**
     * 获取有课有直播的日期列表
     *
     * @param [productType] 课程类型
     * @param [startTime] 开始时间 时间戳
     * @param [endTime] 结束时间 时间戳
     * @return [HttpResult] 网络请求结果包装类
     */
    @FormUrlEncoded
    @POST("timeTable/v4.5.0/getRedSpotTodayClass.do")
    suspend fun getRedSpotTodayClass(
        @Field("productType") productType: String,
        @Field("from") startTime: String,
        @Field("to") endTime: String
    ): HttpResult<List<HasLiveData>>
}
