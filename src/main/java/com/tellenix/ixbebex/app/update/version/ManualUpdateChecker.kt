/*
 * A check the user starts, which shows a loading dialog while ApkVersionVM runs and then reports
 * every outcome. A failure or no update gives a toast, and a newer version opens UpdateDialog.
 */
package com.tellenix.ixbebex.app.update.version

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.util.ToastUtil

class ManualUpdateChecker(private val activity: FragmentActivity) {
    /**
     * Scoped to the activity, so repeated calls share one ApkVersionVM, but each call still gets
     * its own LiveData.
     */
    private val viewModel by lazy { ViewModelProviders.of(activity).get(ApkVersionVM::class.java) }

    private var loadingDialog: LoadingDialog? = null

    fun checkUpdate() {
        // Closes a dialog left by an earlier call so repeated taps don't stack dialogs.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog.show(activity)
        // The observer follows the activity lifecycle, so a result arriving while the activity is
        // stopped is shown once it starts again.
        viewModel.checkVersion().observe(activity, Observer { result ->
            loadingDialog?.dismiss()
            when (result) {
                is CheckResult.NetworkError -> {
                    ToastUtil.show(activity, "网络错误，请重试")
                }
                is CheckResult.UpToDate -> {
                    ToastUtil.show(activity, "已是最新版本")
                }
                is CheckResult.NewVersion -> {
                    UpdateDialog(activity, result.version).show()
                }
            }
        })
    }
}
