package api;

import com.tellenix.framework.net.HostManager;

/**
 * Full URLs for the requests sent through NetUtil, all on the one host setting
 * (HostManager.baseUrl).
 */
public class ApiUrls {

    public static final String BASE_URL = HostManager.INSTANCE.getBaseUrl();

    /**
     * Form post (productType, from, to): the days in the range that have lives.
     */
    public static final String redSpotUrl = BASE_URL + "/timeTable/v4.5.0/getRedSpotTodayClass.do";

    /**
     * Form post of an app log or crash report (username, questionId, advice, chapterId,
     * productType, resourceVersion).
     */
    public static final String FEEDBACK_URL = BASE_URL + "/api/feedback.do";

    /**
     * Form post of a user's feedback, same fields as FEEDBACK_URL.
     */
    public static final String FEEDBACK_SUBMIT_URL = BASE_URL + "/api/feedback.do";

    /**
     * Form post (productType, charpterId, kstype): the answer mode chosen for a chapter.
     */
    public static final String CHAPTER_ANSWER_TYPE_URL = BASE_URL + "/tiku/uploadAnswerType.do";

    /**
     * Form post (productType, charpterId): the chapter's question ids.
     */
    public static final String CHAPTER_QUESTION_IDS_URL = BASE_URL + "/tiku/getQuestionIds.do";

    /**
     * 查询订单支付状态
     */
    public static String checkOrderUrl(String orderId) {
        return BASE_URL + "/api/checkOrder.do?orderId=" + orderId;
    }

    /**
     * 上传设备信息
     */
    public static String buildUrl(String username) {
        return BASE_URL + "/mobileUser/v2/" + username + "/deviceInfo.do";
    }

    /**
     * The question's discussion feed id on the product's server.
     */
    public static String getFeedIdUrl(String questionId, int serverPort) {
        return BASE_URL + "/tiku/getFeedId.do?questionId=" + questionId + "&serverPort=" + serverPort;
    }
}
