/*
 * Sends user feedback, optionally tied to a question and chapter, as a form post and reports
 * whether the server accepted it. execute() builds the form from the account name and current
 * product, posts it, and maps the parsed response to a Boolean; any exception is logged and leaves
 * the result false.
 */
package com.norrato.net.sync;

import android.content.Context;

import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.norrato.util.AppLog;
import com.norrato.util.JsonResponseParser;
import com.norrato.util.NetUtil;

import util.Preconditions;

import okhttp3.FormBody;

import api.ApiUrls;

public class SubmitFeedbackTask extends SyncTask<Boolean> {

    private final Context context;
    private String questionId;
    private String chapterId;

    private String advice;
    private String contactInfo;


    public SubmitFeedbackTask(Context context, String advice, String contactInfo) {
        this.context = context;
        Preconditions.checkNotNull(context);
        this.advice = advice;
        this.contactInfo = contactInfo;
        // "-1" marks feedback that is not about a specific question or chapter.
        this.questionId = "-1";
        this.chapterId = "-1";
    }

    public SubmitFeedbackTask(Context context, String questionId, String chapterId, String advice, String contactInfo) {
        this.context = context;
        Preconditions.checkNotNull(context);
        this.questionId = questionId;
        this.chapterId = chapterId;
        this.advice = advice;
        this.contactInfo = contactInfo;
    }

    @Override
    public Boolean execute() {
        // The post completes before execute returns, so the calling thread waits on the network.
        Boolean result = false;
        try {
            String url = ApiUrls.FEEDBACK_SUBMIT_URL;

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("username", UserInfoManager.getInstance(context).getAccountName())
                    .add("questionId", questionId)
                    .add("advice", advice)
                    .add("contact", contactInfo)
                    .add("chapterId", chapterId)
                    .add("productType", AppProductManager.getInstance(context).getProduct().getProductType())
                    .add("resourceVersion", "10.0");


            // onSuccess ignores the body and returns true; whatever parse yields for an
            // unsuccessful response becomes the other outcome.
            result = JsonResponseParser.parse(NetUtil.getInstance(context).post(url, builder.build()), new JsonResponseParser.ResponseCallback<Boolean>() {
                @Override
                public Boolean onSuccess(String jsonString) {
                    return true;
                }
            });
        } catch (Exception e) {
            AppLog.error(getClass(), e);
        }
        return result;
    }
}
