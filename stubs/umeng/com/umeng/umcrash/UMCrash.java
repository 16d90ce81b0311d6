// Stand-in for Umeng crash reporting (com.umeng.umcrash.UMCrash), which no registry here serves.
// It keeps the custom logs the app generates in memory so a test can read them.
package com.umeng.umcrash;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UMCrash {
    private static final List<String> LOGS = Collections.synchronizedList(new ArrayList<>());

    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        LOGS.add(type + ":" + Log.getStackTraceString(e));
    }

    /** The custom logs so far, each as "type:stack trace". */
    public static List<String> getCustomLogs() {
        synchronized (LOGS) {
            return new ArrayList<>(LOGS);
        }
    }
}
