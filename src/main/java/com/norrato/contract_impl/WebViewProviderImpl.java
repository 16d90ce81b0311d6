package com.norrato.contract_impl;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellenix.contract.IWebViewProvider;

/**
 * 提供 app 内使用的 WebView
 */
@Route(name = "WebView", path = "/basic_function/webview_provider")
public class WebViewProviderImpl implements IWebViewProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public WebView provideWebView(FragmentActivity host) {
        WebView webView = new WebView(host);
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }

    @Override
    public WebView provideSampleWebView(Context context, Bundle arguments) {
        return new WebView(context);
    }
}
