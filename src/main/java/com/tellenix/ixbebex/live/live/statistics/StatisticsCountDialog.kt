package com.tellenix.ixbebex.live.live.statistics

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The sign-in prompt shown after the viewer has watched the configured minutes; confirming signs in.
 */
class StatisticsCountDialog(private val activity: Activity, private val onConfirm: () -> Unit) {

    fun show(minutes: String) {
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("直播签到")
            .setMessage("你已观看直播${minutes}分钟，请签到")
            .setCancelable(false)
            .setPositiveButton("签到") { _, _ -> onConfirm() }
            .show()
    }
}
