/*
 * Changes a Window's fullscreen flag and the decor view's system UI visibility flags for immersive
 * and normal display.
 */
package com.tellenix.ixbebex.live.live

import android.view.View
import android.view.Window
import android.view.WindowManager

object WindowUtils {

    fun setFullscreen(window: Window, show: Boolean) {
        // show=true clears FLAG_FULLSCREEN so the status bar can appear, and false sets it. The
        // attributes are assigned back so the window applies the change.
        if (show) {
            window.attributes = window.attributes.apply {
                this.flags = this.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            }
        } else {
            window.attributes = window.attributes.apply {
                this.flags = this.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
        }
    }

    fun hideSystemUi(window: Window) {
        // Plain assignment replaces any earlier visibility flags, and sticky immersive mode
        // re-hides the bars after a swipe shows them.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun showSystemUi(window: Window) {
        // SYSTEM_UI_FLAG_VISIBLE is 0, which clears every flag set by hideSystemUi.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }


}
