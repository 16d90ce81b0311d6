package com.norrato.util;

import com.tellenix.contract.util.StringUtil;

/** Phone number checks; see StringUtil.isPhoneNum. */
public final class PhoneNumberUtil {
    private PhoneNumberUtil() {}

    public static boolean isPhoneNumber(String phone) {
        return StringUtil.isPhoneNum(phone);
    }
}
