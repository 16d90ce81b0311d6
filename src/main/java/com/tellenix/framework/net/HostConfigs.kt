/*
 * Resolves the host config once and reports whether the app is debuggable.
 */
package com.tellenix.framework.net

import android.content.Context
import android.content.pm.ApplicationInfo

internal object HostConfigs {
    /**
     * Fixed when the object first loads; later setEnvType calls don't change it within this
     * process.
     */
    private val hostConfig = EnvTypeStore.getEnvType().hostConfig

    fun getHostConfig(): HostConfig {
        return hostConfig
    }

    fun isAppDebuggable(context: Context): Boolean {
        return hasDebugFlag(context)
    }

    private fun hasDebugFlag(context: Context): Boolean {
        var hasDebugFlag = false
        try {
            // Any exception leaves the result false, so the app is treated as a release build.
            hasDebugFlag = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return hasDebugFlag
    }
}
