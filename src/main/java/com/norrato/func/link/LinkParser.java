package com.norrato.func.link;

import android.net.Uri;

import com.tellenix.contract.IESUriHandler;

/**
 * Turns the link a deep link opened the app with into the app's own everstar:// link: an
 * everstar link stays as it is, a link of another scheme carries it in its "link" parameter.
 * Anything else gives null.
 */
final class LinkParser {

    private LinkParser() {
    }

    static Uri parse(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (IESUriHandler.SCHEME.equals(uri.getScheme())) {
            return uri;
        }
        String link = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        if (link != null && IESUriHandler.SCHEME.equals(Uri.parse(link).getScheme())) {
            return Uri.parse(link);
        }
        return null;
    }
}
