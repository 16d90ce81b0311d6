/*
 * Animates a small equalizer icon of three vertical bars whose heights cycle through three
 * patterns. Each draw paints the current pattern, advances frameIndex, and schedules frameCallback
 * 200 ms later. The callback invalidates the drawable, which brings the next draw, so frames
 * advance only while a host keeps drawing it.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils

class EqualizerDrawable(color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var offset = 0
    private var frameIndex = 0
    private val barHeight = 40
    private val barSpacing = 6
    private val barWidth = 6

    // 三组不同的高度模式，制造跳动效果
    private val patterns = arrayOf(
        intArrayOf(5, 7, 9),
        intArrayOf(9, 5, 7),
        intArrayOf(7, 9, 5)
    )

    private val frameCallback = Runnable { 
        invalidateFromTimer(this) 
    }

    private fun invalidateFromTimer(drawable: EqualizerDrawable) {
        drawable.invalidateSelf()
    }

    init {
        // 图标大小：三根竖条加两处间隔
        setBounds(offset, 0, offset + barWidth * 5, barHeight)
        paint.color = color
        paint.strokeWidth = barWidth.toFloat()
        paint.style = Paint.Style.FILL
        paint.isDither = true
        paint.strokeCap = Paint.Cap.SQUARE
    }

    fun getOffset(): Int = offset

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    override fun draw(canvas: Canvas) {
        var left = 0f
        val values = patterns[frameIndex]
        for (value in values) {
            // Left steps by 12, so bars centre at x = 3, 15 and 27; for {5, 7, 9} the tops are 30,
            // 26 and 22.
            val x = left + barSpacing / 2f
            val top = barHeight - value * 2
            val bottom = barHeight
            canvas.drawLine(x, top.toFloat(), x, bottom.toFloat(), paint)
            left += barSpacing * 2
        }

        // 前进到下一帧
        frameIndex = (frameIndex + 1) % patterns.size

        // 播放节奏: 200ms 一帧
        scheduleSelf(frameCallback, AnimationUtils.currentAnimationTimeMillis() + 200)
    }

    override fun getIntrinsicHeight(): Int = bounds.height()

    /**
     * Bounds are fixed in init, so a later setOffset only widens the reported width, not the drawn
     * area.
     */
    override fun getIntrinsicWidth(): Int = bounds.width() + offset

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(a: Int) {
        paint.alpha = a
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }
}
