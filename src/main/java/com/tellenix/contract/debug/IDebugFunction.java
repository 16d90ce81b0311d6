package com.tellenix.contract.debug;

import android.app.Activity;
import android.app.Application;

import okhttp3.OkHttpClient;

import logging.CooperateHandler;

/**
 * 设置Debug功能的接口
 */
public interface IDebugFunction extends CooperateHandler {
    /**
     * 可以显示 Debug Menu
     *
     * @param mainActivity Activity
     */
    void showDebugMenu(Activity mainActivity);

    /**
     * 配置OkHttpClient
     *
     * @param builder OkHttpClient的builder
     */
    void setupOkhttp(OkHttpClient.Builder builder);

    /**
     * 应用创建时调用
     */
    void onApplicationCreate(Application application);
}
