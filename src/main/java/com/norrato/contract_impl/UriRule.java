/*
 * Decides whether a parsed URI fits a rule and whether it stays local instead of being forwarded.
 */
package com.norrato.contract_impl;

import android.content.Context;
import android.net.Uri;

/**
 * 处理内部链接规则
 */

interface UriRule {

    boolean matches(Uri uri);

    boolean isHandledLocally(Context context, Uri uri);
}
