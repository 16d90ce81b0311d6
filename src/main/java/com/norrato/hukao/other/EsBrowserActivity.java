/*
 * Shows a web page in a full-size WebView under a toolbar, with a progress bar and the page title
 * following the load. The URL comes from the "url" extra that start sets. The WebView comes from
 * the app component's provider and is added to the container at run time. The chrome and view
 * clients drive the progress bar: it reappears when a page starts, follows the progress, and fades
 * out at 100 percent or when the page finishes. Back steps through the page history before it
 * leaves the page, and pause, resume and destroy are passed on to the WebView.
 */
package com.norrato.hukao.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;

import util.Preconditions;

import com.norrato.func.webview.AppWebChromeClient;
import com.norrato.func.webview.AppWebViewClient;
import com.norrato.ui.activity.base.BaseActivity;
import com.tellenix.contract.AppComponent;
import com.sytatia.escode.R;

/**
 * 浏览器页面
 */
public class EsBrowserActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private AppComponent appComponent;
    private String url;

    /**
     * Fades over 200 ms and then becomes INVISIBLE rather than GONE, so the bar keeps its space
     * and the layout does not shift.
     */
    private void hideProgress() {
        progressBar.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);//占位置
                    }
                })
                .setDuration(200)
                .start();
    }

    private void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    private void showProgress() {
        // Cancelling a running fade keeps its end action from hiding the bar just after it is
        // shown. Alpha is restored because the fade may have left it near 0.
        progressBar.animate().cancel();
        progressBar.setAlpha(1f);
        progressBar.setVisibility(View.VISIBLE);
    }

    public static void start(Context context, @NonNull String url) {
        final Intent intent = new Intent(context, EsBrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history, and leaves the page only when there is
        // nothing to go back to.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The URL is read and checked before super.onCreate, so a missing extra throws before any
        // view is set up.
        appComponent = AppComponent.obtain(this);
        this.url = getIntent().getStringExtra("url");
        Preconditions.checkNotNull(url);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_es_browser);
        final ViewGroup webViewContainer = findViewById(R.id.container);
        this.progressBar = findViewById(R.id.loading_progressbar);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The WebView comes from the app component, not from the layout, so it is added to the
        // container by hand and fills it.
        this.webView = appComponent.getWebViewProvider().provideWebView(this);
        webViewContainer.addView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView.loadUrl(url);
        getWebView().setWebChromeClient(new AppWebChromeClient(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
                // Both this callback and onPageFinished hide the bar, so either one is enough to
                // end the indicator for a load.
                if (newProgress == 100) {
                    hideProgress();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows the title of the loaded page.
                toolbar.setTitle(title);
            }
        });
        getWebView().setWebViewClient(new AppWebViewClient(this) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed when the page ends, so it must not be used after this.
        getWebView().destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passed on so that the WebView pauses its own work while the page is in the background;
        // onResume restarts it.
        getWebView().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWebView().onResume();
    }
}
