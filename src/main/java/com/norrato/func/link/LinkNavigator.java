package com.norrato.func.link;

import android.content.Context;

import com.tellenix.contract.AppComponent;

/**
 * Opens the page of an app link through the app's URI handler.
 */
final class LinkNavigator {

    private LinkNavigator() {
    }

    static boolean navigate(Context context, String uri) {
        return AppComponent.obtain(context).getESUriHandler().start(context, uri);
    }
}
