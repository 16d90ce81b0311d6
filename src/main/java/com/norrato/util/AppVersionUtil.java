package com.norrato.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version. */
public final class AppVersionUtil {
    private AppVersionUtil() {}

    /** The versionName of this package, or "" when the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
