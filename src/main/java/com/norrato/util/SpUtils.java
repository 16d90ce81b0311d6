package com.norrato.util;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/** Small settings kept in one SharedPreferences file. */
public final class SpUtils {
    private static final String FILE_NAME = "sp_utils";

    private SpUtils() {}

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences(AppContextHolder.get()).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences(AppContextHolder.get()).edit().putString(key, value).apply();
    }
}
