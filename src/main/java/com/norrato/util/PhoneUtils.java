package com.norrato.util;

import android.text.TextUtils;

/** Helpers for phone numbers and other user-entered text. */
public final class PhoneUtils {
    private PhoneUtils() {}

    /** An 11-digit phone number with its middle four digits masked; other text as it is. */
    public static String getSafePhoneNum(String phone) {
        if (phone != null && phone.matches("\\d{11}")) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether the text holds nothing but blanks, or nothing at all. */
    public static boolean isJunk(String text) {
        return text == null || text.trim().isEmpty();
    }
}
