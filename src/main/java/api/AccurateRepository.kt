package api

import com.norrato.entity.Code
import com.norrato.topic.TopicDescResponse
import com.norrato.topic.TopicExtensionResponse
import com.tellenix.entity.HttpResult
import com.tellenix.ixbebex.topic.Chapter
import com.tellenix.ixbebex.topic.Exam
import com.tellenix.ixbebex.topic.accurate.Accurate
import com.tellenix.ixbebex.topic.entity.TopicDetails
import com.tellenix.ixbebex.topic.wrong.TopicWrong

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 题库接口。题目、答案、错题、收藏用 Moshi 解析（见 ApiServiceSupplier）；章节、试卷、考前刷题和做题记录
 * 用 Gson 解析（见 AccurateRepositories）。
 */
interface AccurateRepository {
    /**
     * 章节题目摘要
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getQuesAbbList.do")
    suspend fun getTopicDescsByChapter(@Field("productType") productType: String,
                                       @Field("charpterId") chapterId: String,
                                       @Field("answerType") answerType: String): HttpResult<TopicDescResponse>

    /**
     * 按题目 id 取题目摘要，ids 以逗号分隔
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getQuesAbbListByIds.do")
    suspend fun getTopicDescsByIds(@Field("productType") productType: String,
                                   @Field("questionIds") questionIds: String,
                                   @Field("answerType") answerType: String): HttpResult<TopicDescResponse>

    /**
     * 章节题目摘要（考试报告）
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getQuesAbbList.do")
    suspend fun getTopicDescList(@Field("productType") productType: String,
                                 @Field("charpterId") chapterId: String,
                                 @Field("answerType") answerType: String): com.norrato.entity.HttpResult<TopicDescResponse>

    /**
     * 题目详情，ids 以逗号分隔
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getQuesDetailList.do")
    suspend fun getTopics(@Field("productType") productType: String,
                          @Field("ids") ids: String,
                          @Field("answerType") topicAnswerType: String): HttpResult<TopicDetails>

    /**
     * 题目扩展信息（收藏、笔记、统计）
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getQuesExtension.do")
    suspend fun getTopicExtensions(@Field("ids") ids: String,
                                   @Field("userId") userId: String,
                                   @Field("serverPort") serverPort: Int): TopicExtensionResponse?

    /**
     * 上传用户答案
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/uploadAnswer.do")
    suspend fun uploadAnswer(@Field("productType") productType: String,
                             @Field("questionId") questionId: String,
                             @Field("charpterId") chapterId: String,
                             @Field("userAnswer") userAnswer: String?,
                             @Field("answerType") answerType: String,
                             @Field("testId") testId: Int): com.norrato.entity.HttpResult<Any>

    /**
     * 上传错题，json 为错题列表
     */
    @FormUrlEncoded
    @POST("/tiku/uploadWrongTopics.do")
    suspend fun uploadWrongTopics(@Field("username") userName: String,
                                  @Field("productType") productType: String,
                                  @Field("json") json: String): Code

    /**
     * 收藏，成功返回 "200"
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/addLike.do")
    suspend fun addLike(@Field("productType") productType: String,
                        @Field("username") userName: String,
                        @Field("questionId") questionId: String): String

    /**
     * 取消收藏，成功返回 "200"
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/removeLike.do")
    suspend fun removeLike(@Field("productType") productType: String,
                           @Field("username") userName: String,
                           @Field("questionId") questionId: String): String

    /**
     * 我的错题
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getWrongList.do")
    suspend fun getTopicWrong(@Field("productType") productType: String): com.norrato.entity.HttpResult<TopicWrong>

    /**
     * 清空全部错题
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/deleteWrong.do")
    suspend fun deleteWrongTopics(@Field("productType") productType: String): com.norrato.entity.HttpResult<Any>

    /**
     * 移除错题，ids 以逗号分隔
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/deleteWrong.do")
    suspend fun deleteWrongTopics(@Field("productType") productType: String,
                                  @Field("ids") ids: String): com.norrato.entity.HttpResult<Any>

    /**
     * 章节练习列表
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getChapterList.do")
    suspend fun fetchChapters(@Field("productType") productType: String): HttpResult<Chapter>

    /**
     * 模拟考试列表
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getExamList.do")
    suspend fun getExams(@Field("productType") productType: String): HttpResult<Exam>

    /**
     * 历年真题列表
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getHistoryExamList.do")
    suspend fun getHistoryExams(@Field("productType") productType: String): HttpResult<Exam>

    /**
     * 考前刷题（isvip8 为 false 时只返回价格）
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/getAccurate.do")
    suspend fun getAccurate(@Field("productType") productType: String): HttpResult<Accurate>

    /**
     * 提交章节练习记录，secs 为用时（秒）
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/submitRecord.do")
    fun submitTopicRecord(@Field("productType") productType: String,
                          @Field("charpterName") chapterName: String,
                          @Field("charpterId") chapterId: Int,
                          @Field("secs") secs: Long,
                          @Field("type") type: String,
                          @Field("answerCount") answerCount: Int,
                          @Field("totalCount") totalCount: Int,
                          @Field("correctCount") correctCount: Int,
                          @Field("submitId") submitId: String): io.reactivex.Observable<HttpResult<Any>>

    /**
     * 提交考试记录，同 submitTopicRecord
     */
    @FormUrlEncoded
    @POST("tiku/v5.0.0/submitRecord.do")
    fun submitExamRecord(@Field("productType") productType: String,
                         @Field("charpterName") chapterName: String,
                         @Field("charpterId") chapterId: Int,
                         @Field("secs") secs: Long,
                         @Field("type") type: String,
                         @Field("answerCount") answerCount: Int,
                         @Field("totalCount") totalCount: Int,
                         @Field("correctCount") correctCount: Int,
                         @Field("submitId") submitId: String): io.reactivex.Observable<HttpResult<Any>>
}
