/*
 * Uploads the wrong-answer topics waiting to be synced. After the server returns code 200, those
 * ids are marked synced in WrongTopicDao. The user and product infos are taken from the app
 * component when the task is built and used for the upload request. download does nothing and
 * reports success.
 */
package com.norrato.net;

import android.content.Context;

import com.norrato.DBdefine.operator.WrongTopicDao;
import com.norrato.bean.Code;
import com.norrato.bean.response.TopicWrongResponse;
import com.google.gson.Gson;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

import org.apache.commons.collections4.CollectionUtils;

import api.ApiProvider;

/**
 * 同步错题的任务
 */
public class SyncWrongTopicTask extends SyncDataTask {

    private final IUserInfoManager.IUserInfo userInfo;
    private final IProductInfoManager.IProductInfo productInfo;

    public SyncWrongTopicTask(Context context, SyncType syncType) {
        super("题库同步错题任务", context, syncType);
        userInfo = AppComponent.obtain(context).getAppInfoBridge().getUserInfo();
        productInfo = AppComponent.obtain(context).getAppInfoBridge().getProductInfo();
    }

    @Override
    protected boolean upload(Context context) throws Exception {

        // 准备要上传的数据
        List<TopicWrongResponse.TopicWrongItem> wrongList = WrongTopicDao.getWrongTopicsToSync();

        if (CollectionUtils.isNotEmpty(wrongList)) {
            // The collected ids are joined with commas after the upload; for example, ids 7 and 12
            // give "7,12".
            List<String> ids = new ArrayList<>();
            for (TopicWrongResponse.TopicWrongItem topicWrongItem : wrongList) {
                ids.add(String.valueOf(topicWrongItem.id));
            }

            String jsonTypeParam = new Gson().toJson(wrongList);
            Code code = ApiProvider.getApiService().uploadWrongTopics(
                    userInfo.getUsername(),
                    productInfo.getProductType(),
                    jsonTypeParam).toBlocking().value();

            // Any code other than 200 returns before marking, so the local entries stay unsynced.
            if (code.getCode() != 200) {
                return false;
            }

            WrongTopicDao.markWrongTopicsSynced(StringUtils.join(ids, ','));
        }
        // Also reached with an empty list, in which case no request is sent.
        return true;
    }

    @Override
    protected boolean download(Context context) throws Exception {
        return true;
    }
}
