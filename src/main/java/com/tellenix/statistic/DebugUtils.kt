package com.tellenix.statistic

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Whether the packaged app is debuggable.
 */
object DebugUtils {
    fun isDebuggable(context: Context): Boolean {
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
