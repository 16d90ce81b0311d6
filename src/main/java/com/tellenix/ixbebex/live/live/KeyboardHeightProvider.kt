package com.tellenix.ixbebex.live.live

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Reports the soft keyboard's height: the part of the activity's window above the navigation bar
 * that the visible frame no longer covers. 0 means the keyboard is hidden.
 */
class KeyboardHeightProvider(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    private var listener: ((height: Int, orientation: Int) -> Unit)? = null
    private var lastHeight = -1

    fun setOnKeyboardHeightChangeListener(listener: (height: Int, orientation: Int) -> Unit) {
        this.listener = listener
    }

    fun start() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun stop() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val decor = activity.window.decorView
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val navigationBar = decor.rootWindowInsets?.stableInsetBottom ?: 0
        val height = (decor.rootView.height - frame.bottom - navigationBar).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.invoke(height, activity.resources.configuration.orientation)
        }
    }
}
