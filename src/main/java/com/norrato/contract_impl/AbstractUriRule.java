/*
 * Gives subclasses a default of not handling the URI locally, so each one only needs to supply
 * matches.
 */
package com.norrato.contract_impl;

import android.content.Context;
import android.net.Uri;

/**
 * 默认实现
 */

abstract class AbstractUriRule implements UriRule {
    @Override
    public boolean isHandledLocally(Context context, Uri uri) {
        return false;
    }
}
