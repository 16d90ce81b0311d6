/*
 * Shows a non-cancelable prompt with the version's description. "Update now" hands off to
 * UpdateDownloadDialog, and a "later" button exists only for non-forced versions, so a forced
 * update cannot be dismissed.
 */
package com.tellenix.ixbebex.app.update.version

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tellenix.ixbebex.app.update.download.UpdateDownloadDialog

class UpdateDialog(private val activity: FragmentActivity, private val version: AppVersion) {

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle("新版本提示")
            .setCancelable(false)
            .setMessage(version.updateDesc)
            .setPositiveButton("立即更新") { _, _ ->
                UpdateDownloadDialog(activity, version).show()
            }
            .apply { if (!version.isForceUpdate) setNegativeButton("暂不更新", null) }
            .show()
    }
}
