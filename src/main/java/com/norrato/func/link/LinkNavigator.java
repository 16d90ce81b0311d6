package com.norrato.func.link;

import android.content.Context;

import com.tellenix.contract.AppComponent;

/**
 * Hands a link to the app's link handler (web links open the browser, everstar links go to the
 * page they name).
 */
class LinkNavigator {

    static boolean navigate(Context context, String uri) {
        return AppComponent.obtain(context).getESUriHandler().start(context, uri);
    }
}
