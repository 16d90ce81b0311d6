package com.norrato.view

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.b_2

class ScalingTitleView(
    context: Context,
    private var selectedTextSize: Float = 18f,
    private var unselectedTextSize: Float = 18f,
    private var isUnSelectedBold: Boolean = true,
    private var isScale: Boolean = true
) : b_2(
    context
) {
    var minScale = 0.8f
    /**
     * Applies the unselected size and typeface, bold when isUnSelectedBold.
     */
    override fun a(index: Int, totalCount: Int) {
        super.a(index, totalCount)
        textSize = unselectedTextSize
        typeface = if (isUnSelectedBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        Log.e(ScalingTitleView::class.java.simpleName, "onDeselected: ")
    }

    /**
     * Grows from minScale to 1 as enterPercent goes 0 to 1; at 0.5 with 0.8 this is 0.9.
     */
    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.b(index, totalCount, enterPercent, leftToRight)
        if (isScale) {
            scaleX = minScale + (1.0f - minScale) * enterPercent
            scaleY = minScale + (1.0f - minScale) * enterPercent
        }
    }

    override fun c(index: Int, totalCount: Int) {
        super.c(index, totalCount)
        textSize = selectedTextSize
        typeface = Typeface.DEFAULT_BOLD
        Log.e(ScalingTitleView::class.java.simpleName, "onSelected: ")
    }

    /**
     * Mirror of b: shrinks from 1 to minScale as leavePercent rises.
     */
    override fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.d(index, totalCount, leavePercent, leftToRight)
        if (isScale) {
            scaleX = 1.0f + (minScale - 1.0f) * leavePercent
            scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        }
    }
}
