/*
 * Contract for obtaining configured WebView instances, with a static shortcut for callers that do
 * not go through Dagger.
 */
package com.tellenix.contract;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import logging.IService;

public interface IWebViewProvider extends IService {
    /**
     * 获得等级考试App 上使用的普通的WebView的实例
     *
     * @param host host
     * @return 返回View
     */
    WebView provideWebView(FragmentActivity host);

    /**
     * 加载一些例子之类的基类的WebView
     *
     * @param context
     * @param arguments
     */
    WebView provideSampleWebView(Context context, Bundle arguments);

    /**
     * Repeats the ARouter lookup on each call and returns its result without the null check that
     * the Dagger factory applies.
     */
    static IWebViewProvider getInstance() {
        return  ARouter.getInstance().navigation(IWebViewProvider.class);
    }
}
