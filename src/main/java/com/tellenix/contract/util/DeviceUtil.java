/*
 * Device helpers: dp-to-pixel conversion at the current display density, and the cache directory
 * path, with internal cache used when no external cache exists.
 */
package com.tellenix.contract.util;

import android.content.Context;
import android.util.TypedValue;

import java.io.File;

@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public class DeviceUtil {

    /**
     * Negative dp is rejected and the float result is truncated, e.g. 10 dp at density 2.75 gives
     * 27.5 and returns 27.
     */
    public static int dpToPx(Context context, int dp) {
        if (dp < 0) {
            throw new RuntimeException("dp must positive");
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    /**
     * 获取缓存目录
     */
    public static String getCacheDir(Context context) {
        File diaCacheDir = context.getExternalCacheDir();
        if (diaCacheDir == null) {
            diaCacheDir = context.getCacheDir();
        }
        return diaCacheDir.getAbsolutePath();
    }
}
