package com.norrato.util;

import android.text.SpannableString;

import com.tellenix.contract.util.StringUtil;

/** Coloured text; see StringUtil.dye. */
public final class ColorTextUtil {
    private ColorTextUtil() {}

    public static SpannableString colorize(String text, int color) {
        return StringUtil.dye(text, color);
    }
}
