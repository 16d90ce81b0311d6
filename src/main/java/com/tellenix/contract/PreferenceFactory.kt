/*
 * Hands out SharedPreferences backed by MMKV stores keyed by file name. Instances come only from
 * with(), which passes the application context, and the first construction initializes MMKV before
 * any get() call.
 */
package com.tellenix.contract

import android.content.Context
import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 对SharedPreference的封装，提供统一的获取入口
 */
class PreferenceFactory private constructor(private val context: Context) {
    fun get(fileName: String): SharedPreferences {
        return MMKV.mmkvWithID(fileName)
    }

    companion object {
        @Volatile
        private var initialize = AtomicBoolean(false)
        fun with(context: Context): PreferenceFactory {
            return PreferenceFactory(context.applicationContext)
        }
    }

    init {
        // The shared flag makes only the first factory call MMKV.initialize; later factories skip
        // it.
        if (!initialize.get()) {
            MMKV.initialize(context)
            initialize.set(true)
        }
    }
}
