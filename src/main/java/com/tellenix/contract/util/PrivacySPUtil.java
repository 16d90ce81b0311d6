package com.tellenix.contract.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps whether the user agreed to the privacy agreement. */
public class PrivacySPUtil {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREE = "agree_privacy_agreement";

    private final SharedPreferences preferences;

    private PrivacySPUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static PrivacySPUtil getInstance(Context context) {
        return new PrivacySPUtil(context);
    }

    public boolean hasAgreePrivacyAgreement() {
        return preferences.getBoolean(KEY_AGREE, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE, agree).apply();
    }
}
