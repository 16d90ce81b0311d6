/*
 * Draws an 18dp stroked ring in one fixed color, with a bar and a tick at right angles inside it,
 * and progress sets their pose. Setting progress stores the value and calls invalidateSelf, so the
 * host redraws and draw reads the new value. At 1 the bar has turned a half turn and the tick is
 * full length and opaque, while at 0 the tick has no length. Dp sizes are turned into pixels once,
 * in init, through the context's display metrics, and the three paints are built there too.
 */
package com.norrato.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

class LoadingSpinnerDrawable(private val context: Context) : Drawable() {
    private val inset: Float
    private val color: Int
    private val size: Int
    private val ringPaint: Paint
    private val linePaint: Paint
    private val tickPaint: Paint
    private val lineLength: Float
    var progress = 1.0f
        set(value) {
            field = value
            invalidateSelf()
        }

    private fun dpToPx(value: Number): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            context.resources.displayMetrics
        )
    }

    override fun draw(canvas: Canvas) {
        // The center comes from the intrinsic size, not from getBounds(), so the figure sits in a
        // size-by-size square at the canvas origin.
        val center = intrinsicWidth * 0.5f
        // The radius is 9dp minus the 2dp inset, or 7dp. The 1dp stroke reaches 0.5dp further out,
        // so it stays inside the 9dp half-width.
        canvas.drawCircle(center, center, center - inset, ringPaint)
        // At progress 0.5 the canvas turns by -90° and the bar draws vertically. At 1 it turns by
        // 180° and looks horizontal again.
        canvas.rotate(-180f * progress, center, center)
        canvas.drawLine(center - lineLength, center, center + lineLength, center, linePaint)
        // The extra 90° turn sets the tick across the bar.
        canvas.rotate(90f, center, center)
        val tickLength = lineLength * progress
        // Length and opacity both scale with progress: at 0.5 the tick reaches 1.5dp to each side
        // with alpha 127.
        tickPaint.alpha = (255.0f * progress).toInt()
        canvas.drawLine(center - tickLength, center, center + tickLength, center, tickPaint)
    }

    override fun getIntrinsicHeight() = size
    override fun getIntrinsicWidth() = size
    override fun getOpacity() = PixelFormat.TRANSLUCENT
    /**
     * A new instance is returned, so progress set on this one starts again at 1.
     */
    override fun mutate() = LoadingSpinnerDrawable(context)

    /**
     * Alpha and color filters from the host are ignored, and the tick's alpha comes only from
     * progress.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    init {
        inset = dpToPx(2)
        color = Color.parseColor("#FF8F73FF")
        size = dpToPx(18).toInt()
        ringPaint = Paint()
        ringPaint.isDither = true
        ringPaint.isAntiAlias = true
        ringPaint.color = color
        ringPaint.strokeWidth = dpToPx(1)
        ringPaint.style = Paint.Style.STROKE
        linePaint = Paint()
        linePaint.isDither = true
        linePaint.isAntiAlias = true
        linePaint.color = color
        linePaint.style = Paint.Style.FILL
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = dpToPx(1.5)
        tickPaint = Paint()
        tickPaint.isDither = true
        tickPaint.isAntiAlias = true
        tickPaint.color = color
        tickPaint.style = Paint.Style.FILL
        tickPaint.strokeCap = Paint.Cap.ROUND
        tickPaint.strokeWidth = dpToPx(1.5)
        lineLength = dpToPx(3)
    }
}
