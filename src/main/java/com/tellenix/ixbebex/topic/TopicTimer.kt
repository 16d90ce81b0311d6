package com.tellenix.ixbebex.topic

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.widget.AppCompatTextView

/**
 * 正计时：每秒回调已用时间
 */
class TopicTimer(context: Context) : AppCompatTextView(context) {
    interface TimerRunningListener {
        fun onTimeChanged(elapsedMillis: Long)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: TimerRunningListener? = null
    private var elapsedMillis = 0L
    private var startedAt = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            listener?.onTimeChanged(getElapsedMillis())
            text = format(getElapsedMillis())
            handler.postDelayed(this, 1000)
        }
    }

    fun setTimerRunningListener(listener: TimerRunningListener?) {
        this.listener = listener
    }

    fun setElapsedMillis(millis: Long) {
        elapsedMillis = millis
        startedAt = SystemClock.elapsedRealtime()
        text = format(millis)
    }

    fun getElapsedMillis(): Long =
        if (running) elapsedMillis + SystemClock.elapsedRealtime() - startedAt else elapsedMillis

    fun start() {
        if (running) return
        startedAt = SystemClock.elapsedRealtime()
        running = true
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        if (!running) return
        elapsedMillis = getElapsedMillis()
        running = false
        handler.removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(tick)
    }

    private fun format(millis: Long): String {
        val secs = millis / 1000
        return String.format("%02d:%02d", secs / 60, secs % 60)
    }
}
