package com.norrato.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Facts about the build the app runs as. */
public final class EnvUtil {
    private EnvUtil() {}

    /** Whether the app is built debuggable. */
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
