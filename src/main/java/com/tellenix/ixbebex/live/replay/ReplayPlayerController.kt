package com.tellenix.ixbebex.live.replay

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tellenix.ui.Dp

/**
 * 悬浮的小窗：放置文档或视频中不在主位置的那一个，点击请求切换
 */
class ReplayPlayerController(activity: Activity) {

    private val window = FrameLayout(activity)

    private var onSwitchRequested: (() -> Unit)? = null

    init {
        window.setOnClickListener { onSwitchRequested?.invoke() }
    }

    fun setOnSwitchRequested(listener: () -> Unit) {
        onSwitchRequested = listener
    }

    fun attachTo(root: View) {
        if (window.parent != null) {
            return
        }
        (root as ViewGroup).addView(
            window,
            FrameLayout.LayoutParams(Dp(160F).toPx(), Dp(90F).toPx(), Gravity.END or Gravity.BOTTOM)
        )
    }

    fun attachVideo(view: View) {
        window.removeAllViews()
        window.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun onOrientationChanged(orientation: Int) {
        window.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    }

    fun release() {
        window.removeAllViews()
        (window.parent as? ViewGroup)?.removeView(window)
    }
}
