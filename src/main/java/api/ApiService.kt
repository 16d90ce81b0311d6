package api

import com.norrato.bean.CompaintCode
import com.norrato.bean.Code
import com.norrato.bean.TopicRecorderResponse
import com.norrato.entity.HttpResult

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 订单、投诉、做题记录同步、视频反馈接口
 */
interface ApiService {
    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("/api/createOrder.do")
    fun createOrder(@Field("createTime") createTime: Long,
                    @Field("orderId") orderId: String,
                    @Field("username") username: String,
                    @Field("totalPrice") totalPrice: Double,
                    @Field("payPrice") payPrice: Double,
                    @Field("orderType") orderType: Int,
                    @Field("platform") platform: String,
                    @Field("couponUsed") couponUsed: Int,
                    @Field("couponId") couponId: Int,
                    @Field("isPaid") isPaid: Int,
                    @Field("address") address: String?,
                    @Field("mailPhoneNum") mailPhoneNum: String?,
                    @Field("mailUserName") mailUserName: String?,
                    @Field("productId") productId: String,
                    @Field("receiver") receiver: String?,
                    @Field("receiverAddress") receiverAddress: String?,
                    @Field("source") source: String): rx.Observable<Code>

    /**
     * 提交投诉
     */
    @FormUrlEncoded
    @POST("/api/complaint.do")
    fun getComplaintCode(@Field("username") username: String,
                         @Field("contact") contact: String,
                         @Field("productType") productType: String,
                         @Field("content") content: String): rx.Observable<CompaintCode>

    /**
     * 上传错题，json 为错题列表
     */
    @FormUrlEncoded
    @POST("/tiku/uploadWrongTopics.do")
    fun uploadWrongTopics(@Field("username") username: String,
                          @Field("productType") productType: String,
                          @Field("json") json: String): rx.Single<Code>

    /**
     * 上传章节做题记录，请求体为 JSON 数组
     */
    @POST("/tiku/uploadChapterRecorders.do")
    fun uploadChapterRecorders(@Body recorders: List<@JvmSuppressWildcards TopicRecorderResponse.ChapterRecorderResponse>): rx.Single<Code>

    /**
     * 下载章节做题记录
     */
    @POST("/tiku/getChapterRecorders.do")
    fun getChapterRecorders(@Query("productType") productType: String,
                            @Query("username") username: String): rx.Single<TopicRecorderResponse>

    /**
     * 视频反馈
     */
    @FormUrlEncoded
    @POST("/api/videoFeedback.do")
    fun submitVideoFeedback(@Field("chapterId") chapterId: String,
                            @Field("reason") reason: String,
                            @Field("productName") productName: String,
                            @Field("className") className: String,
                            @Field("chapterName") chapterName: String,
                            @Field("videoId") videoId: String,
                            @Field("title") title: String): io.reactivex.Observable<HttpResult<Any>>
}
