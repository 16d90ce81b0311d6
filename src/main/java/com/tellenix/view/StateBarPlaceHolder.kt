/*
 * A blank view whose measured height is exactly the status bar height, looked up on the first
 * measure and then cached. The parent's height spec is ignored, while the width is measured
 * normally.
 */
package com.tellenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tellenix.util.getStatusBarHeight

/**
 * 状态栏同高度的占位符
 */

class StateBarPlaceHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var statusBarHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (statusBarHeight == 0) {
            statusBarHeight = getStatusBarHeight()
        }
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                statusBarHeight, MeasureSpec.EXACTLY
            )
        )
    }
}
