package com.tellenix.statistic

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 页面停留时长：页面可见时计时，页面销毁时回调累计的毫秒数
 */
class PageViewTimer(private val callback: Callback) : LifecycleEventObserver {

    fun interface Callback {
        fun onPageViewed(duration: Long)
    }

    private var resumedAt = 0L
    private var duration = 0L

    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumedAt = SystemClock.elapsedRealtime()
            Lifecycle.Event.ON_PAUSE -> duration += SystemClock.elapsedRealtime() - resumedAt
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                callback.onPageViewed(duration)
            }
            else -> {}
        }
    }
}
