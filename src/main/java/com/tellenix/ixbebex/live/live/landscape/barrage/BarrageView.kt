/*
 * Stacks lanes vertically and, on every frame of an endlessly repeating animator, moves at most
 * one barrage from the source into a random lane with room. Playing and pausing work by resuming
 * or pausing that animator, which also follows window focus. The player reaches this through
 * barrageConsumer. setLaneCount rebuilds the lanes.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

/**
 * BarrageView 把弹幕分配到各条 BarrageLane 中，屏幕上的所有 BarrageLane 都由它存放.
 */
class BarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val lanes: MutableList<BarrageLane> = mutableListOf()
    /**
     * Used only as a frame tick: its value is ignored, and each update calls dispatchBarrage.
     */
    private val animator = ValueAnimator.ofInt(0, 100).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { dispatchBarrage() }
        start()
    }

    private var source: BarrageSource? = null

    private fun dispatchBarrage() {
        if (!isAttachedToWindow) return
        if (!isLaidOut) return

        // A lane is chosen before polling, so no barrage is taken from the source while every lane
        // is full.
        val lane = lanes.filter { it.hasRoom() }.randomOrNull() ?: return
        val barrage = source?.poll() ?: return
        lane.addBarrage(barrage)
    }

    internal val barrageConsumer: BarrageConsumer = object : BarrageConsumer {
        override val isRunning: Boolean
            get() = !animator.isPaused

        override fun setPlaying(value: Boolean) {
            this@BarrageView.setPlaying(value)
        }

        override fun setSource(source: BarrageSource?) {
            this@BarrageView.source = source
        }
    }

    private fun setPlaying(playing: Boolean) = if (playing) animator.resume() else animator.pause()

    init {
        orientation = VERTICAL
        setWillNotDraw(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    /**
     * Losing focus pauses dispatching. Regaining it resumes, even if the consumer had paused it.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        setPlaying(hasWindowFocus)
    }

    fun setLaneCount(count: Int) {
        val gap = dpToPx(2F)

        // Old lanes and any cells still in them are dropped. Each new lane gets full width and a
        // 2dp top margin, while its height comes from the lane itself.
        lanes.clear()
        removeAllViews()
        repeat(count) {
            val params = generateLayoutParams(
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
            params.topMargin = gap.toInt()
            lanes += BarrageLane(context)
            addView(lanes.last(), params)
        }
    }

    companion object {
        fun dpToPx(dp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
            )
        }
    }
}
