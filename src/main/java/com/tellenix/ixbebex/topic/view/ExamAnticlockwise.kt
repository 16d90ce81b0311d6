package com.tellenix.ixbebex.topic.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 考试倒计时：每秒回调剩余时间和已用时间，到时回调 onTimeUp
 */
class ExamAnticlockwise @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    interface OnTimeAntiRunningListener {
        fun onTimeLeft(leftMillis: Long)
        fun onTimeUp()
        fun onTick(elapsedMills: Long)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTimeAntiRunningListener? = null
    private var totalMillis = 0L
    private var elapsedMillis = 0L
    private var startedAt = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val elapsed = currentElapsed()
            val left = (totalMillis - elapsed).coerceAtLeast(0)
            text = format(left)
            listener?.onTick(elapsed)
            listener?.onTimeLeft(left)
            if (left == 0L) {
                stop()
                listener?.onTimeUp()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun setOnTimeAntiRunningListener(listener: OnTimeAntiRunningListener?) {
        this.listener = listener
    }

    /**
     * 剩余时间（总时长减去已用时间）
     */
    fun setLeftMilliSeconds(leftMillis: Long) {
        totalMillis = leftMillis + elapsedMillis
        text = format(leftMillis)
    }

    fun setElapsedMillis(millis: Long) {
        val left = totalMillis - elapsedMillis
        elapsedMillis = millis
        totalMillis = left + millis
    }

    private fun currentElapsed(): Long =
        if (running) elapsedMillis + SystemClock.elapsedRealtime() - startedAt else elapsedMillis

    fun start() {
        if (running) return
        startedAt = SystemClock.elapsedRealtime()
        running = true
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        if (!running) return
        elapsedMillis = currentElapsed()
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
