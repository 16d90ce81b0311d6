package com.norrato.util.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import appcontext.AppContextHolder;

/** Soft keyboard and the dp sizes of the views around it. */
public final class KeyboardUtils {
    private KeyboardUtils() {}

    public static int dpToPx(Context context, float dp) {
        return AppContextHolder.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
