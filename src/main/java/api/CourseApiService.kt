package api

import com.norrato.entity.HttpResult
import com.norrato.hukao.course.entity.CourseGuideEntity
import com.norrato.hukao.course.entity.MyCourseEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 课程购买页与我的课程接口
 */
interface CourseApiService {
    /**
     * 我的课程详情
     */
    @FormUrlEncoded
    @POST("/select/v4.6.0/getMyCourses.do")
    fun getMyCourses(@Field("productType") productType: String,
                     @Field("priceId") priceId: String): rx.Observable<HttpResult<MyCourseEntity>>

    /**
     * 课程购买页
     */
    @FormUrlEncoded
    @POST("/select/v4.6.0/getCourseGuide.do")
    fun getCourseGuide(@Field("priceId") priceId: String,
                       @Field("username") username: String): io.reactivex.Observable<CourseGuideEntity>

    /**
     * 开通免费课程
     */
    @FormUrlEncoded
    @POST("/select/v4.6.0/openCourse.do")
    fun openCourse(@Field("productType") productType: String,
                   @Field("courseType") courseType: String): io.reactivex.Observable<HttpResult<Any>>
}
