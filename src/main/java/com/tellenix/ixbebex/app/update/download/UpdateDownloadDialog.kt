/*
 * Shows a non-cancelable horizontal progress dialog while the activity-scoped DownloadVM downloads
 * lastVersion, and reacts to the DownloadState values it emits. Progress updates the bar and a
 * byte-count message. Failure offers a retry that builds a fresh dialog. Success dismisses the
 * dialog and tries installApk, showing a fallback message if that returns false. Nothing starts
 * until show is called.
 */
package com.tellenix.ixbebex.app.update.download

import android.app.ProgressDialog
import android.text.format.Formatter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.tellenix.ixbebex.app.update.AppUpdateUtil
import com.tellenix.ixbebex.app.update.version.AppVersion

internal class UpdateDownloadDialog(
    private val activity: FragmentActivity,
    private val lastVersion: AppVersion,
) {

    private val viewModel by lazy {
        // ViewModelProviders scopes this to the activity, so every dialog made for the same
        // activity gets the same instance.
        ViewModelProviders.of(activity).get(DownloadVM::class.java)
    }

    private val dialog: ProgressDialog by lazy {
        ProgressDialog(activity).apply {
            setCancelable(false)
            setTitle("新版本下载中")
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // A maximum of 100 matches the percent values carried by Progress.
            max = 100
            setMessage("下载中...")
            // A null format hides the default "n/100" text, because the message already shows the
            // byte counts.
            setProgressNumberFormat(null)
        }
    }

    private fun showDownloadFailedDialog() {
        // Retry builds a new dialog and calls show, which calls startDownload again.
        AlertDialog.Builder(activity)
            .setMessage("下载失败,请重试")
            .setCancelable(false)
            .setPositiveButton("重试") { _, _ ->
                UpdateDownloadDialog(activity, lastVersion).show()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showInstallFailedDialog() {
        AlertDialog.Builder(activity)
            .setMessage("安装失败，请尝试从手机应用市场更新")
            .setCancelable(false)
            .setPositiveButton("知道了", null)
            .show()
    }

    private fun observeDownloadState() {
        // Observing with the activity as lifecycle owner stops updates once the activity is
        // destroyed.
        viewModel.startDownload(lastVersion).observe(activity) { state ->
            when (state) {
                is DownloadState.Progress -> {
                    // The cast truncates, so 25.9 shows as 25.
                    dialog.progress = state.progress.toInt()
                    val msg = "已下载${
                        Formatter.formatShortFileSize(activity, state.currentBytes)
                    }/${Formatter.formatShortFileSize(activity, state.totalBytes)}"
                    dialog.setMessage(msg)
                }

                is DownloadState.Failure -> {
                    dialog.dismiss()
                    showDownloadFailedDialog()
                }

                is DownloadState.Success -> {
                    dialog.dismiss()
                    val isInstallSuccess = AppUpdateUtil.installApk(activity, state.apkFile)
                    if (!isInstallSuccess) {
                        showInstallFailedDialog()
                    }
                }
            }
        }
    }

    fun show() {
        // The dialog is shown before observing starts, so the first state already lands on a
        // visible dialog.
        dialog.show()
        observeDownloadState()
    }
}
