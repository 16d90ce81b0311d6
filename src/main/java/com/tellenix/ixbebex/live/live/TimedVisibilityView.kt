/*
 * Base for an overlay that switches between a shown state, onShow, and a kept state,
 * onKeepVisible, in response to taps and a 5-second timer. scheduleHide calls onShow and posts
 * HideTask. After 5000 ms the task calls keepVisible, which cancels pending tasks, clears the flag
 * and calls onKeepVisible. Both calls wait for the next layout when the view is not laid out yet.
 * hideScheduled records the latest call and drives dispatchTouchEvent. Pending tasks are dropped
 * on detach.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

/**
 * 隐藏5秒之后隐藏控制区域
 */
abstract class TimedVisibilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    /**
     * True after scheduleHide and false after keepVisible, and it starts as true.
     */
    private var hideScheduled = true

    /**
     * Runs on the main looper, so HideTask and the view callbacks all run on the UI thread.
     */
    private val handler =
        Handler(Looper.getMainLooper())

    protected abstract fun onShow()

    protected abstract fun onKeepVisible()

    private inner class HideTask : Runnable {
        override fun run() {
            keepVisible()
        }
    }

    fun isHideScheduled(): Boolean {
        return hideScheduled
    }


    fun keepVisible() {
        // null removes every task posted on this handler, so only the newest timer can fire.
        handler.removeCallbacksAndMessages(null)
        hideScheduled = false
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            onKeepVisible()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    removeOnLayoutChangeListener(this)
                    this@TimedVisibilityView.onKeepVisible()
                }
            })
        }
    }

    /**
     * On ACTION_DOWN the state flips. For example, if hideScheduled is true and no child handles
     * the tap, keepVisible runs with no timer. A second tap runs scheduleHide, which calls onShow
     * and starts 5 s. If a child consumes the down, scheduleHide runs again, so the view ends
     * shown with a fresh timer. Returning true claims every event for this view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val superResult = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (hideScheduled) {
                keepVisible()
            } else {
                scheduleHide()
            }
            if (superResult) {
                scheduleHide()
            }
        }

        return true
    }

    fun scheduleHide() {
        // Restarts the countdown, so repeated calls push the timeout back a full 5000 ms.
        handler.removeCallbacksAndMessages(null)
        hideScheduled = true

        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            onShow()
            handler.postDelayed(HideTask(), 5000)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    removeOnLayoutChangeListener(this)
                    this@TimedVisibilityView.onShow()
                    handler.postDelayed(HideTask(), 5000)
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending HideTask from calling back into a detached view.
        handler.removeCallbacksAndMessages(null)
    }
}
