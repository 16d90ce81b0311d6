/*
 * Routes the prompt calls: showUpdatePrompt runs UpdatePromptObserver's check and
 * dismissUpdatePrompt runs ManualUpdateChecker's check.
 */
package com.tellenix.ixbebex.app.update

import androidx.fragment.app.FragmentActivity
import com.tellenix.ixbebex.app.update.version.ManualUpdateChecker
import com.tellenix.ixbebex.app.update.version.UpdatePromptObserver

internal class DefaultUpdateLauncher : UpdatePromptManager {

    override fun showUpdatePrompt(activity: FragmentActivity) {
        UpdatePromptObserver(activity).checkUpdate()
    }

    override fun dismissUpdatePrompt(activity: FragmentActivity) {
        ManualUpdateChecker(activity).checkUpdate()
    }
}
