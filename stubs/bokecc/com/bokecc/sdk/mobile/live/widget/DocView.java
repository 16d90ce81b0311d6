// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The document (courseware) view: a plain FrameLayout holding a WebView, nothing is loaded into it.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DocView extends FrameLayout {
    private DocWebView webView;

    public DocView(Context context) {
        super(context);
    }

    public DocWebView getWebView() {
        if (webView == null) {
            webView = new DocWebView(getContext());
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return webView;
    }

    /** Drops what was drawn over the document. */
    public void clearDrawInfo() {
        invalidate();
    }

    public static class DocWebView extends WebView {
        public DocWebView(Context context) {
            super(context);
        }

        /** Drops the document page that is shown. */
        public void clearPageInfo() {
            loadUrl("about:blank");
        }
    }
}
