/*
 * Matches path /course/buy with a non-empty id; since it is never handled locally, PageUriHandler
 * forwards it.
 */
package com.norrato.contract_impl;

import android.net.Uri;

import util.StringUtils;

/**
 * 购买课程
 */

class BuyCourseUriRule extends AbstractUriRule {

    @Override
    public boolean matches(Uri uri) {
        return "/course/buy".equals(uri.getPath()) && StringUtils.isNotEmpty(uri.getQueryParameter("id"));
    }
}
