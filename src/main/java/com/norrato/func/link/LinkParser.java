package com.norrato.func.link;

import android.net.Uri;

/**
 * Reads the link that started BridgeActivity. A link without a scheme cannot be routed and gives
 * null.
 */
class LinkParser {

    static Uri parse(Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return null;
        }
        return uri;
    }
}
