/*
 * Stores per-user, per-live "signed" and "evaluated" flags as booleans in the shared preferences
 * named "ixbebex_live_config". Each check reads false until the matching mark call has written
 * true, and no method clears a flag.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.content.SharedPreferences
import com.tellenix.contract.PreferenceFactory

internal object LiveSignStore {
    fun isSigned(context: Context, userId: String, liveId: String): Boolean {
        // Returns false when the key was never written.
        return getPreferences(context).getBoolean(signKey(userId, liveId), false)
    }

    fun isEvaluated(context: Context, userId: String, liveId: String): Boolean {
        return getPreferences(context).getBoolean(evaluateKey(userId, liveId), false)
    }

    fun markSigned(context: Context, userId: String, liveId: String) {
        getPreferences(context)
            .edit()
            .putBoolean(signKey(userId, liveId), true)
            .apply()
    }

    fun markEvaluated(context: Context, userId: String, liveId: String) {
        getPreferences(context)
            .edit()
            .putBoolean(evaluateKey(userId, liveId), true)
            .apply()
    }

    /**
     * For userId "u1" and liveId "L9" the keys are "sign,u1:L9" and "evaluate,u1:L9", so the two
     * flags never share a key.
     */
    private fun signKey(userId: String, liveId: String) = "sign,$userId:$liveId"
    private fun evaluateKey(userId: String, liveId: String) = "evaluate,$userId:$liveId"
    private fun getPreferences(context: Context): SharedPreferences =
        PreferenceFactory.with(context).get("ixbebex_live_config")
}
