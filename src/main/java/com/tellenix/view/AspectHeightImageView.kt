/*
 * An image view that stretches its image to fill its bounds and, once a nonzero aspect ratio is
 * set, derives its height from its measured width. setAspectRatio requests a new layout only when
 * the ratio actually changes.
 */
package com.tellenix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tellenix.util.dpToPx

/**
 * 能够根据屏幕自适应宽度后进行自定义宽高比的[ImageView]
 */
class AspectHeightImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    private var ratioHeight = 0
    private var ratioWidth = 0

    init {
        scaleType = ScaleType.FIT_XY
    }

    fun setAspectRatio(width: Int, height: Int) {
        if (ratioHeight != height || ratioWidth != width) {
            ratioWidth = width
            ratioHeight = height
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioHeight * ratioWidth == 0) {
            // 未传入宽高比，不进行自定义
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // getDefaultSize falls back to this size only when the width spec is UNSPECIFIED.
        val maxSize: Int =
            this.resources.displayMetrics.widthPixels - dpToPx(20 + 10f).toInt()

        val width = getDefaultSize(maxSize, widthMeasureSpec)
        // Height is width times ratioHeight over ratioWidth; for example, width 1000 with a 16:9
        // ratio gives 562.5, which truncates to 562.
        val value = width / (ratioWidth.toFloat() / ratioHeight)
        setMeasuredDimension(width, value.toInt())
    }
}
