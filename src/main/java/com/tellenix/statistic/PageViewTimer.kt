package com.tellenix.statistic

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Times how long a page stays in front: each stretch from resume to pause is reported (ms).
 */
class PageViewTimer(private val callback: Callback) : LifecycleEventObserver {

    fun interface Callback {
        fun onPageViewed(duration: Long)
    }

    private var resumedAt = -1L

    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumedAt = SystemClock.elapsedRealtime()
        } else if (event == Lifecycle.Event.ON_PAUSE && resumedAt >= 0) {
            val duration = SystemClock.elapsedRealtime() - resumedAt
            resumedAt = -1L
            callback.onPageViewed(duration)
        }
    }
}
