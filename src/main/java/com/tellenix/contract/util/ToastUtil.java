package com.tellenix.contract.util;

import android.content.Context;
import android.widget.Toast;

/** The app's toasts, always shown on the application context. */
public class ToastUtil {

    public static void show(Context context, String message) {
        show(context, message, false);
    }

    public static void show(Context context, String message, boolean isLong) {
        Toast.makeText(context.getApplicationContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
