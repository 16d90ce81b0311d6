package api

import com.tellenix.entity.HttpResult
import com.tellenix.ixbebex.course.detail.CourseDetailResp
import com.tellenix.ixbebex.course.intro.CourseIntroDTO
import com.tellenix.ixbebex.course.videochapter.VideoChapterDTO

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 录播课接口（课程介绍、详情、章节、观看记录）
 */
internal interface VideoApi {
    /**
     * 课程详情（已购课程的分组与章节）
     */
    @GET("timeTable/5.40.0/getCourseDetail.do")
    suspend fun getCourseDetail(@Query("priceId") priceId: String): HttpResult<CourseDetailResp>

    /**
     * 激活免费课
     */
    @FormUrlEncoded
    @POST("timeTable/5.40.0/activeFeeCourse.do")
    suspend fun activeFee(@Field("courseId") courseId: String): HttpResult<Any>

    /**
     * 课程介绍
     */
    @GET("timeTable/5.40.0/getCourseIntro.do")
    suspend fun loadCourseIntro(@Query("courseId") courseId: String): HttpResult<CourseIntroDTO>

    /**
     * 章节列表
     */
    @GET("timeTable/5.40.0/getVideoChapters.do")
    suspend fun loadChapters(@Query("classId") classId: String,
                             @Query("chapterId") chapterId: String): VideoChapterDTO

    /**
     * 上传录播观看时长
     */
    @FormUrlEncoded
    @POST("timeTable/5.40.0/putVideoStatis.do")
    suspend fun uploadRecord(@Field("cateOneId") cateOneId: String,
                             @Field("cateOneName") cateOneName: String,
                             @Field("cateTwoId") cateTwoId: String,
                             @Field("cateTwoName") cateTwoName: String,
                             @Field("productType") productType: String,
                             @Field("start") start: Long,
                             @Field("end") end: Long,
                             @Field("duration") duration: Long): com.norrato.entity.HttpResult<Any>
}
