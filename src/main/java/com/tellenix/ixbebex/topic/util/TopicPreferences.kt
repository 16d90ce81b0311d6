/*
 * Gives the app-wide private "TopicConfig" preferences file and the key under which night mode is
 * kept.
 */
package com.tellenix.ixbebex.topic.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 用于保存题库全局参数，比如夜间模式
 */
object TopicPreferences {
    const val nightModeKey = "topic_is_night_mode"
    fun getPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("TopicConfig", Context.MODE_PRIVATE)
    }
}
