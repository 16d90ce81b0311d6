/*
 * Syncs chapter practice records between the local ChapterRecorderDao and the server for one
 * username and product type. upload converts the unsynced records to response objects, sends them,
 * and treats code 200 as success. download fetches the server's records and replaces every local
 * record for that user and product with them. The public constructor reads the user, product, DAO
 * and API service from app components, while the package-private one takes them as arguments for
 * tests.
 */
package com.norrato.net;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.norrato.bean.Code;
import com.norrato.bean.TopicRecorderResponse;
import com.norrato.topic.db.ChapterRecorder;
import com.norrato.topic.db.ChapterRecorderDao;
import com.norrato.topic.db.ChapterRecorderDaoModule;
import com.tellenix.contract.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import api.ApiProvider;
import api.ApiService;

/**
 * 同步做题记录
 */
public class SyncTopicRecorderTask extends SyncDataTask {
    /**
     * The username and product type are captured once at construction. A task built before a login
     * or product switch keeps using the old pair.
     */
    final ChapterRecorderDao topicDb;
    final String username;
    final String productType;

    final ApiService apiService;

    public SyncTopicRecorderTask(Context context, SyncType syncType) {
        super("同步题目章节记录", context, syncType);
        username = AppComponent.obtain(context).getAppInfoBridge().getUserInfo().getUsername();
        productType = AppComponent.obtain(context).getAppInfoBridge().getProductInfo().getProductType();
        topicDb = new ChapterRecorderDaoModule().provideChapterRecorderDao(context);
        apiService = ApiProvider.getApiService();
    }

    @VisibleForTesting
    SyncTopicRecorderTask(Context context, SyncType syncType, String username,
                          String productType, ApiService apiService,
                          ChapterRecorderDao chapterRecorderDao) {
        super("同步题目章节记录", context, syncType);
        this.username = username;
        this.productType = productType;
        this.apiService = apiService;
        this.topicDb = chapterRecorderDao;
    }

    @Override
    protected boolean upload(Context context) throws Exception {
        // 准备要上传的数据
        List<ChapterRecorder> recorders = topicDb.findUnsynced(username, productType);
        boolean result = true;
        // With nothing unsynced, no request is made and result stays true.
        if (CollectionUtils.isNotEmpty(recorders)) {
            List<TopicRecorderResponse.ChapterRecorderResponse> requestList = new ArrayList<>();
            for (ChapterRecorder recorder : recorders) {
                requestList.add(new TopicRecorderResponse.ChapterRecorderResponse(recorder));
            }
            // toBlocking().value() blocks the calling thread until the single response arrives.
            Code code = apiService.uploadChapterRecorders(requestList).toBlocking().value();
            result = (code.code == 200);
        }
        return result;
    }

    @Override
    protected boolean download(Context context) throws Exception {
        TopicRecorderResponse response = apiService.getChapterRecorders(productType, username).toBlocking().value();
        if (response.code == 200) {
            List<ChapterRecorder> recorders = new ArrayList<>();
            // A 200 response with a null list still reaches replaceAll, with an empty list.
            if (response.list != null) {
                for (TopicRecorderResponse.ChapterRecorderResponse recorder : response.list) {
                    recorders.add(new ChapterRecorder(recorder));
                }
            }
            topicDb.replaceAll(username, productType, recorders);
            return true;
        }
        return false;
    }
}
