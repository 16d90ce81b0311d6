/*
 * Matches path /wechat/miniprogram with a non-empty id query parameter.
 */
package com.norrato.contract_impl;

import android.content.Context;
import android.net.Uri;

import util.StringUtils;

/**
 * 微信小程序
 */

class MiniProgramUriRule extends AbstractUriRule {

    /**
     * Since matches already requires a non-empty id, every matched URI reports true here, so
     * PageUriHandler.dispatchRule does not forward it.
     */
    @Override
    public boolean isHandledLocally(Context context, Uri uri) {
        return uri.getQueryParameter("id") != null;
    }

    @Override
    public boolean matches(Uri uri) {
        return "/wechat/miniprogram".equals(uri.getPath()) && StringUtils.isNotEmpty(uri.getQueryParameter("id"));
    }
}
