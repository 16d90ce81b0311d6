package com.norrato.func.webview;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * The in-app browser's chrome client; the screen that owns the WebView overrides the progress and
 * title callbacks.
 */
public class AppWebChromeClient extends WebChromeClient {

    protected final Activity activity;

    public AppWebChromeClient(Activity activity) {
        this.activity = activity;
    }
}
