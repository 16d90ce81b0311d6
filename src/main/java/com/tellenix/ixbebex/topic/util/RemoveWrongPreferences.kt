/*
 * Stores one on/off flag in the "topic_config" preferences, read with a default of true and
 * written synchronously through commit.
 */
package com.tellenix.ixbebex.topic.util

import android.annotation.SuppressLint
import android.content.SharedPreferences
import appcontext.AppContextHolder
import com.tellenix.contract.PreferenceFactory

object RemoveWrongPreferences {
    private const val removeWrongKey = "remove_topic_wrong"

    /**
     * Built once, on the object's first use, from whatever context AppContextHolder returns at
     * that moment.
     */
    private val preferences: SharedPreferences = PreferenceFactory.with(AppContextHolder.get()).get("topic_config")

    fun getRemoveTopicWrong(): Boolean {
        return preferences.getBoolean(removeWrongKey, true)
    }


    @SuppressLint("ApplySharedPref")
    fun setRemoveTopicWrong(value: Boolean) {
        preferences.edit().putBoolean(removeWrongKey, value).commit()
    }
}
