/*
 * Declares the Retrofit endpoints for course timetables, live lessons, course guides, appointments
 * and question data. Most calls return RxJava 2 Observable or Single values that wrap HttpResult,
 * but a few return raw entities. The appointment call returns RxJava 1's rx.Observable instead.
 * Relative paths resolve against the base URL of the Retrofit instance that created the proxy,
 * while fetchUrl takes a complete URL. Form-encoded methods send their fields in the POST body.
 */
package app.network.api

import booking.BookingStatus

import com.norrato.main.classcourse.entity.HasLiveData
import com.norrato.main.classcourse.entity.LiveItemData
import com.norrato.main.classcourse.entity.MyCourse
import com.norrato.main.entity.CourseGuidePageData
import com.norrato.main.entity.CourseTips
import com.norrato.main.entity.YaTiEntity
import com.tellenix.entity.HttpResult

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 课程相关接口
 */
interface CourseApi {
    /**
     * 根据当前产品和加载指定从 ~ 到 时间点的未过期 up live 信息
     */
    @FormUrlEncoded
    @POST("/timeTable/v4.5.0/getClassUpLive.do")
    fun getLiveClassUpdates(@Field("productType") productType: String,
                            @Field("from") startTime: Long,
                            @Field("to") endTime: Long): Observable<HttpResult<List<LiveItemData>>>


    /**
     * The request is a POST, but productType goes in the URL query string, so the request has no
     * form body.
     */
    @POST("/select/v4.6.0/checkJumpCourse.do")
    fun checkJumpCourse(@Query("productType") productType: String): Single<HttpResult<CourseTips>>


    /**
     * 获取课程向导
     */
    @POST("/select/v4.6.0/tableList.do")
    fun getCourseGuide(@Query("productType") productType: String)
            : Observable<HttpResult<CourseGuidePageData>>

    /**
     * 获取课程列表信息
     */
    @FormUrlEncoded
    @POST("/timeTable/v4.5.0/showClass.do")
    fun getMyCourses(@Field("productType") productType: String)
            : Observable<HttpResult<MyCourse>>

    /**
     * 根据起止时间获取包含直播课程的精简信息集合
     */
    @FormUrlEncoded
    @POST("/timeTable/v4.5.0/getRedSpotTodayClass.do")
    fun getRedSpotTodayClasses(@Field("productType")
                               productType: String, @Field("from")
                               startTime: Long, @Field("to")
                               endTime: Long): Observable<HttpResult<List<HasLiveData>>>


    /**
     *  根据当前产品和加载指定从 ~ 到 时间点的未过期信息
     */
    @FormUrlEncoded
    @POST("/timeTable/v4.5.0/getClassUpLive.do")
    fun getLiveClassUpdatesCopy(@Field("productType") productType: String,
                                @Field("from") startTime: Long,
                                @Field("to") endTime: Long): Observable<HttpResult<List<LiveItemData>>>


    /**
     * Each argument fills one path segment, and Retrofit URL-encodes the values. The no-store
     * header asks caches not to keep this response.
     */
    @GET("/mobileUser/v2/{username}/{liveLessonId}/{ShareUserName}/insertliveapt.do")
    @Headers("Cache-Control:no-store")
    fun insertLiveAppointment(@Path("username") username: String,
                              @Path("liveLessonId") liveLessonId: String,
                              @Path("ShareUserName") shareUsername: String)
            : rx.Observable<BookingStatus>

    /**
     * 请求完整地址
     */
    @GET
    fun fetchUrl(@Url url: String): Observable<ResponseBody>

    /**
     * The result is YaTiEntity itself rather than an HttpResult wrapper, so callers get the body
     * as the server sends it.
     */
    @GET("/tiku/getJzyt.do")
    fun getYaTi(@Query("productType") productType: String,
                @Query("username") username: String)
            : Observable<YaTiEntity>
}
