/*
 * Finds the hosting activity for a context by unwrapping ContextWrapper chains, and reads or
 * writes window state through decor view system UI flags and window flags. Each property getter
 * tests one flag that its setter sets or clears. The status bar height comes from the platform
 * dimension resource.
 */
package com.tellenix.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/**
 * Follows baseContext links until an Activity turns up, and returns null once a context is neither
 * an Activity nor a ContextWrapper.
 */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * A plain Activity is itself a ContextWrapper, so the search goes on through its base context
 * instead of stopping there.
 */
tailrec fun Context.findFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.findFragmentActivity()
    else -> null
}

var Window.navigationBarVisible: Boolean
    get() = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
    set(visible) {
        decorView.apply {
            systemUiVisibility = if (visible) {
                // Only the hide-navigation bit is cleared, so the immersive bits added when hiding
                // stay set.
                systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
            } else {
                // Hiding also adds the immersive flags, so the hide state is not dropped as soon
                // as the user touches the screen.
                systemUiVisibility or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

val statusBarHeight: Int
    get() = with(Resources.getSystem()) {
        // Looks the height up by name. An identifier of 0 means no such resource, and the height
        // is then 0.
        getIdentifier("status_bar_height", "dimen", "android")
            .takeIf { it > 0 }
            ?.let { getDimensionPixelSize(it) }
            ?: 0
    }

/**
 * Lets content lay out under the status bar and makes the bar transparent. The
 * draws-system-bar-backgrounds flag is needed for statusBarColor to take effect.
 */
fun Window.makeStatusBarTransparent() {
    decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}

var Window.stateBarVisible: Boolean
    get() = (attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
    set(visible) {
        // Uses the window's fullscreen flag, not the decor view system UI flags that the other
        // properties use.
        if (visible) {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

var Window.lightStateBar: Boolean
    get() = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
    set(light) {
        decorView.apply {
            // Toggles only the light-status-bar bit, which asks for dark status bar icons. All
            // other system UI bits are kept.
            systemUiVisibility = if (light) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
