/*
 * Keeps the chosen server environment as an EnvType ordinal in the HOST_CONFIG preferences file.
 * Non-debuggable builds always get RELEASE whatever is stored.
 */
package com.tellenix.framework.net

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import appcontext.AppContextHolder

internal object EnvTypeStore {

    private const val KEY_ENV_TYPE = "env_type_"

    /**
     * Opened on first use, so AppContextHolder must hold a context by then.
     */
    private val prefs: SharedPreferences by lazy {
        AppContextHolder.get().getSharedPreferences("HOST_CONFIG", Context.MODE_PRIVATE)
    }

    @JvmName("prefs")
    private fun getPrefs(): SharedPreferences {
        return prefs
    }

    fun getEnvType(): HostManager.EnvType {
        return if (!HostConfigs.isAppDebuggable(AppContextHolder.get())) {
            HostManager.EnvType.RELEASE
        } else {
            val ordinal = getPrefs().getInt(KEY_ENV_TYPE, HostManager.EnvType.RELEASE.ordinal)
            // The stored ordinal indexes values(), so reordering EnvType changes which environment
            // a saved number means.
            HostManager.EnvType.values()[ordinal]
        }
    }

    @SuppressLint("ApplySharedPref")
    fun setEnvType(envType: HostManager.EnvType) {
        // commit writes synchronously before returning.
        getPrefs().edit().putInt(KEY_ENV_TYPE, envType.ordinal).commit()
    }
}
