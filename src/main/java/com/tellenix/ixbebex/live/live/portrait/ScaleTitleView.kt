/*
 * Extends a selectable pager title so that it changes text size and weight when selected and
 * shrinks or grows while pages are swiped. Selection state arrives through applySelectedStyle and
 * applyDeselectedStyle. Swipe progress arrives through onEnter and onLeave, which scale the view
 * between minScale and 1.
 */
package com.tellenix.ixbebex.live.live.portrait

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import com.tellenix.view.SelectableTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Only a code constructor exists, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class ScaleTitleView(
    context: Context,
    private var textSizeSelected: Float = 18f,
    private var textSizeUnselected: Float = 18f,
    private var unselectedBold: Boolean = true,
    private var scaleEnabled: Boolean = true
) : SelectableTitleView(context) {
    var minScale = 0.8f

    init {
        val padding = UIUtil.dip2px(context, 18.0)
        setPadding(padding, 0, padding, 0)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        if (scaleEnabled) {
            // The view grows from minScale to full size: with a minScale of 0.8, an enterPercent
            // of 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
            scaleX = minScale + (1.0f - minScale) * enterPercent
            scaleY = minScale + (1.0f - minScale) * enterPercent
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        if (scaleEnabled) {
            // This mirrors onEnter: a leavePercent of 1 gives 0.8, and 0.5 gives 0.9.
            scaleX = 1.0f + (minScale - 1.0f) * leavePercent
            scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        }
    }

    override fun applyDeselectedStyle(index: Int, totalCount: Int) {
        super.applyDeselectedStyle(index, totalCount)
        textSize = textSizeUnselected
        typeface = if (unselectedBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun applySelectedStyle(index: Int, totalCount: Int) {
        super.applySelectedStyle(index, totalCount)
        textSize = textSizeSelected
        typeface = Typeface.DEFAULT_BOLD
    }
}
