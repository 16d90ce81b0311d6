/*
 * Routes a link string: http and https URLs open in the browser, everstar links go through the
 * UriRule list, and anything else is logged and refused. The first rule that matches and is not
 * handled locally sends the original string to the page navigator.
 */
package com.norrato.contract_impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import util.StringUtils;

import com.norrato.util.AppLog;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IESUriHandler;
import com.tellenix.contract.IPageNavigator;

import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 程序中需要拦截和处理的 url 地址，都应该由此类来执行!
 */
@Route(path = "/uri/old_handler")
public class PageUriHandler implements IESUriHandler {

    private static final String TAG = "PageUriHandler";

    private static final List<UriRule> RULES = Arrays.asList(
            new BuyCourseUriRule(),
            new MiniProgramUriRule());

    @Override
    public void init(Context applicationContext) {
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public boolean start(@NonNull Context context, @NonNull String uri) {
        // An empty string returns false before AppComponent is looked up.
        if (TextUtils.isEmpty(uri)) {
            AppLog.e(TAG, "链接为空 ");
            return false;
        }

        IPageNavigator pageNavigator = AppComponent.obtain(context).getPageNavigator();
        if (URLUtil.isNetworkUrl(uri)) {
            pageNavigator.startBrowser(context, uri);
            return true;
        } else if (StringUtils.isEqual(Uri.parse(uri).getScheme(),"everstar")) {
            // everstar 协议由此处处理
            boolean handled = dispatchRule(context, uri);
            if (handled) {
                return true;
            }
        }
        AppLog.e(TAG, "不支持的链接类型 " + uri);
        return false;
    }

    private boolean dispatchRule(Context context, String uri) {
        Uri parsedUri = Uri.parse(uri);
        for (UriRule rule : RULES) {
            if (rule.matches(parsedUri) && !rule.isHandledLocally(context, parsedUri)) {
                AppComponent.obtain(context).getPageNavigator().start(context, uri);
                return true;
            }
        }
        return false;
    }
}
