/*
 * Runs a silent check that reacts only to a newer version. Up-to-date and network-error results
 * are ignored and no loading dialog is shown.
 */
package com.tellenix.ixbebex.app.update.version

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

/**
 * 检查版本更新
 */
class UpdatePromptObserver(private val activity: FragmentActivity) {

    /**
     * Activity-scoped, so it is the same ApkVersionVM that ManualUpdateChecker gets in that
     * activity.
     */
    private val viewModel: ApkVersionVM by lazy {
        ViewModelProviders.of(activity).get(ApkVersionVM::class.java)
    }

    fun checkUpdate() {
        viewModel.checkVersion().observe(activity, Observer { result ->
            if (result is CheckResult.NewVersion) {
                UpdateDialog(activity, result.version).show()
            }
        })
    }
}
