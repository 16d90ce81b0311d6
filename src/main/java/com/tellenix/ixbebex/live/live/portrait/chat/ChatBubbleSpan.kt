/*
 * Draws each spanned run of text as a rounded-rectangle bubble. getSize reserves the measured text
 * width plus TEXT_PADDING on both sides. draw fills that same width from the line's top to its
 * bottom in backgroundColor, then draws the text shifted right by TEXT_PADDING on the baseline in
 * textColor.
 */
package com.tellenix.ixbebex.live.live.portrait.chat

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

class ChatBubbleSpan(private val textColor: Int, private val backgroundColor: Int) : ReplacementSpan(), LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt?
    ) {

    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (null == text) return

        val width = paint.measureText(text, start, end)

        paint.color = backgroundColor

        // The right edge, x + width + 2 * TEXT_PADDING, matches the width getSize reported.
        canvas.drawRoundRect(
            x,
            top.toFloat(),
            x + width + 2 * TEXT_PADDING,
            bottom.toFloat(),
            CORNER_RADIUS.toFloat(),
            CORNER_RADIUS.toFloat(),
            paint
        )

        paint.color = textColor

        canvas.drawText(
            text,
            start,
            end,
            x + TEXT_PADDING,
            y.toFloat(),
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Fractional widths are truncated before padding is added, so 100.7 becomes 100 + 32 =
        // 132.
        return paint.measureText(text, start, end).toInt() + 2 * TEXT_PADDING
    }

    companion object {
        private const val TEXT_PADDING = 16
        private const val CORNER_RADIUS = 20
    }
}
