package com.norrato.util;

import android.widget.Toast;

import com.tellenix.contract.util.ToastUtil;

import appcontext.AppContextHolder;

/** Toasts for code without a Context at hand: ToastUtil on the application context. */
public final class ToastHelper {
    private ToastHelper() {}

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void show(String message, int duration) {
        show(message, duration == Toast.LENGTH_LONG);
    }

    public static void show(String message, boolean isLong) {
        ToastUtil.show(AppContextHolder.get(), message, isLong);
    }

    public static void showMessage(String message, boolean isLong) {
        show(message, isLong);
    }
}
