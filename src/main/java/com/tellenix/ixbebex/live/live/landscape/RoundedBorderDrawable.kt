/*
 * Draws a pill shape. It fills a rounded rectangle whose corner radius is half the bounds height,
 * then strokes a border just inside that fill. Both paints are set up once in init and reused on
 * every draw. The fill color defaults to a mostly transparent black.
 */
package com.tellenix.ixbebex.live.live.landscape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class RoundedBorderDrawable(
    // 边框颜色
    private val borderColor: Int,
    bgColor: Int = Color.parseColor("#1a000000"),
) : Drawable() {
    private val borderPaint: Paint = Paint()
    private val fillPaint: Paint = Paint()

    init {
        // 设置边框画笔
        borderPaint.color = borderColor
        borderPaint.isAntiAlias = true
        borderPaint.isDither = true
        borderPaint.strokeWidth = 2f // 边框宽度
        borderPaint.style = Paint.Style.STROKE


        fillPaint.color = bgColor
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        // 绘制圆角矩形填充
        val radius = height * 0.5f
        // The fill is drawn before the border so that the border lies on top of it.
        canvas.drawRoundRect(
            0f,
            0f,
            width,
            height,
            radius,
            radius,
            fillPaint
        )

        // 边框向内缩进
        val strokeWidth = 1f
        // The stroke is 2 px wide and centered on its path, so insetting by 1 px (half the width)
        // puts its outer edge on the bounds. The radius shrinks by the same 1 px to stay
        // concentric: a height of 40 gives a fill radius of 20 and a border radius of 19.
        canvas.drawRoundRect(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            height - strokeWidth,
            radius - strokeWidth,
            radius - strokeWidth,
            borderPaint
        )
    }

    override fun setAlpha(alpha: Int) {
        // 不实现
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // 不实现
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // The drawable is reported as translucent because the default fill has partial alpha and
        // the area outside the rounded corners is left undrawn.
        return PixelFormat.TRANSLUCENT
    }
}
