/*
 * Uploads the user's unsynced answers in one form post. When the server replies with ret equal to
 * true, the answers are marked synced locally. upload gathers the answers from AnswerDao, takes
 * the newest update time as endTime, serializes the list with Gson, and posts it with the username
 * and product type. download does nothing and reports false. Instances run through
 * SyncDataTask.call, which picks upload or download from the sync type.
 */
package com.norrato.net;

import android.content.Context;
import android.text.TextUtils;

import com.norrato.DBdefine.operator.AnswerDao;
import com.norrato.bean.AnswerBean;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.norrato.util.AppLog;
import com.norrato.util.ListUtils;
import com.norrato.util.NetUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * 同步用户的答案到服务器
 */
public class SyncAnswerTask extends SyncDataTask {

    public SyncAnswerTask(Context context, SyncType syncType) {
        super("同步答案的任务", context, syncType);
    }

    @Override
    protected boolean upload(Context context) throws Exception {

        // 准备要上传的数据
        List<AnswerBean> mAnswerList = AnswerDao.getAnswersToSync(context);

        if (ListUtils.isEmpty(mAnswerList)) {
            // 无需上传
            return true;
        }

        // endTime ends up as the largest getUpdateTime in the batch: times 100, 250 and 180 give
        // 250. That value is both sent to the server and used to mark answers synced.
        long endTime = 0;

        for (AnswerBean answerBean : mAnswerList) {
            endTime = Math.max(answerBean.getUpdateTime(), endTime);
        }

        String listJson = new Gson().toJson(new ArrayList<>(mAnswerList));

        FormBody.Builder paramsBuilder = new FormBody.Builder()
                                                 .add("username", UserInfoManager.getInstance(context).getUsername())
                                                 .add("productType",
                                                         AppProductManager.getCurrentProduct().getProductType())
                                                 .add("endTime", String.valueOf(endTime))
                                                 .add("answers", listJson);

        NetUtil netUtil = NetUtil.getInstance(context);
        String responseResult = netUtil.postForm("https://www.sync-service.example/webq/synans.do", paramsBuilder);

        // An empty or null response counts as failure, and nothing is marked synced.
        if (TextUtils.isEmpty(responseResult)) {
            return false;
        }

        JSONObject jsonObject = new JSONObject(responseResult);
        if (TextUtils.equals("true", jsonObject.optString("ret"))) {
            AnswerDao.markAnswersSynced(context, endTime);

            AppLog.info(tag, "submitAnswerWhichNoSync:size " + mAnswerList.size());
            return true;
        }

        return false;
    }

    @Override
    protected boolean download(Context context) throws Exception {
        return false;
    }
}
