package com.tellenix.ixbebex.live.replay

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * Saved replay positions (ms), one per key "record:<account>,<replayId>". An unknown key reads 0.
 */
class PlaybackRecordStore private constructor(private val prefs: SharedPreferences) {

    fun get(key: String): Long = prefs.getLong(key, 0L)

    fun put(key: String, position: Long) {
        prefs.edit().putLong(key, position).apply()
    }

    companion object {
        @Volatile
        private var instance: PlaybackRecordStore? = null

        fun getInstance(): PlaybackRecordStore = instance ?: synchronized(this) {
            instance ?: PlaybackRecordStore(
                AppContextHolder.get().getSharedPreferences("ixbebex_replay_record", Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
