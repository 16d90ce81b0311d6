/*
 * Extends the MagicIndicator color-transition tab title, setting text size and weight when
 * selection changes and, when isScale is true, scaling the view during page swipes. onLeave
 * shrinks the outgoing title from 1 toward minScale, and onEnter grows the incoming one from
 * minScale toward 1, so one swipe hands full size from one title to the other.
 */
package com.norrato.view

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScalingTitleView(
    context: Context,
    private var selectedTextSize: Float = 18f,
    private var unselectedTextSize: Float = 18f,
    private var isUnSelectedBold: Boolean = true,
    private var isScale: Boolean = true
) : ColorTransitionPagerTitleView(
    context
) {
    var minScale = 0.8f
    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        textSize = unselectedTextSize
        // Unselected titles stay bold unless isUnSelectedBold is false, while onSelected always
        // makes the title bold.
        typeface = if (isUnSelectedBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        Log.e(ScalingTitleView::class.java.simpleName, "onDeselected: ")
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        if (isScale) {
            // With minScale 0.8 and enterPercent 0.5, this gives 0.8 + 0.2 × 0.5 = 0.9.
            scaleX = minScale + (1.0f - minScale) * enterPercent
            scaleY = minScale + (1.0f - minScale) * enterPercent
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        textSize = selectedTextSize
        typeface = Typeface.DEFAULT_BOLD
        Log.e(ScalingTitleView::class.java.simpleName, "onSelected: ")
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        if (isScale) {
            scaleX = 1.0f + (minScale - 1.0f) * leavePercent
            scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        }
    }
}
