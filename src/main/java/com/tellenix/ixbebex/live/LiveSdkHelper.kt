/*
 * Holds helpers for the live SDK: an initialisation that runs only once, and a masking function
 * for names that are 11-digit numbers.
 */
package com.tellenix.ixbebex.live

import android.app.Application
import android.text.TextUtils
import com.bokecc.sdk.mobile.live.DWLiveEngine
import java.util.concurrent.atomic.AtomicBoolean

object LiveSdkHelper {
    const val DEFAULT_PASSWORD = "123456"

    private val isInitialized = AtomicBoolean(false)

    fun maskPhone(name: String): String {
        // Only an 11-character string of digits is masked. For example, "12345678901" becomes
        // "123****8901"; any other input is returned unchanged.
        return if (TextUtils.isDigitsOnly(name) && name.length == 11) {
            val prefix = name.take(3)
            val suffix = name.takeLast(4)
            "$prefix****$suffix"
        } else {
            name
        }
    }

    fun initSdk(app: Application) {
        // compareAndSet lets exactly one caller, even under concurrent calls, initialise
        // DWLiveEngine; later calls do nothing.
        if (isInitialized.compareAndSet(false, true)) {
            DWLiveEngine.init(app, true, false, false)
        }
    }
}
