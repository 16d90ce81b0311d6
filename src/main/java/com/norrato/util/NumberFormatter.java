package com.norrato.util;

import com.tellenix.contract.util.StringUtil;

/** Counts shown in short Chinese form; see StringUtil.formatNumberByChinese. */
public final class NumberFormatter {
    private NumberFormatter() {}

    public static String format(Integer number) {
        return StringUtil.formatNumberByChinese(number);
    }
}
