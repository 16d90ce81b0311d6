/*
 * Talks to the server about one chapter: uploadAnswerType posts the chosen answer type for that
 * chapter and treats any response code other than "200" as failure, and getQuestionIds fetches the
 * chapter's question list and flattens it into a comma-separated id string. Both send the product
 * type and the chapter id as form fields, and both network calls hand back the response text
 * directly.
 */
package com.tellenix.ixbebex.topic.modes;

import android.content.Context;
import android.text.TextUtils;

import api.ApiUrls;

import com.norrato.bean.QuestionIdAndAudioIdBean;
import com.norrato.enumerate.TopicAnswerSerializeType;
import com.norrato.util.ListUtils;
import com.norrato.util.NetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import java.util.List;

import okhttp3.FormBody;

import org.json.JSONObject;

import timber.log.Timber;

class HasChapterTopicHelper {
    private static final String TAG = "HasChapterTopicHelperImpl";

    private final Context context;
    private final TopicAnswerSerializeType answerSerializeType;
    private final int chapterId;
    private final IAppInfoBridge appInfoBridge;

    public HasChapterTopicHelper(Context context, TopicAnswerSerializeType serializeType, int chapterId) {
        // Keeps the application context so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.answerSerializeType = serializeType;
        this.chapterId = chapterId;
        this.appInfoBridge = AppComponent.obtain(context).getAppInfoBridge();
    }

    /**
     * Throws RuntimeException when the JSON code field is missing or not "200", and the JSON
     * parser's exception when the response is not a JSON object.
     */
    public void uploadAnswerType(TopicAnswerSerializeType answerType) throws Exception {

        FormBody body = new FormBody.Builder()
                .add("productType", com.norrato.global.AppProductManager.getInstance(context).getProduct().getProductType())
                .add("charpterId", String.valueOf(chapterId))
                .add("kstype", String.valueOf(answerType.getLocalId()))
                .build();
        String json = NetUtil.getInstance(context).post(ApiUrls.CHAPTER_ANSWER_TYPE_URL, body);
        JSONObject jsonObject = new JSONObject(json);
        String code = jsonObject.optString("code");
        if (!"200".equals(code)) {
            throw new RuntimeException("接口返回错误");
        }
    }

    /**
     * Returns an empty string for an empty response, an empty list or a parse failure; postForm
     * sits outside the try, so whatever it throws reaches the caller.
     */
    public String getQuestionIds() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("productType", appInfoBridge.getProductInfo().getProductType());
        builder.add("charpterId", String.valueOf(chapterId));
        String chapterResult;
        String raw_json = NetUtil.getInstance(context).postForm(ApiUrls.CHAPTER_QUESTION_IDS_URL, builder);
        try {
            if (!TextUtils.isEmpty(raw_json)) {
                Gson gson = new Gson();
                List<QuestionIdAndAudioIdBean> list = gson.fromJson(raw_json, new TypeToken<List<QuestionIdAndAudioIdBean>>() {
                }.getType());
                StringBuilder sbtmp = new StringBuilder();
                if (!ListUtils.isEmpty(list)) {

                    for (QuestionIdAndAudioIdBean u : list) {
                        sbtmp.append(u.questionId + ",");
                    }
                    String s = sbtmp.toString();
                    // Drops the trailing comma: ids 12 and 34 build "12,34," and become "12,34";
                    // the list is known to be non-empty here, so there is always a comma to
                    // remove.
                    chapterResult = s.substring(0, s.length() - 1);

                } else {
                    chapterResult = "";
                }
            } else {
                chapterResult = "";
            }
        } catch (Exception e) {
            Timber.i(e);
            chapterResult = "";
        }
        return chapterResult;
    }

}
