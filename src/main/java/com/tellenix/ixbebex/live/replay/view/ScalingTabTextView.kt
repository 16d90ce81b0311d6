/*
 * A tab title whose text size and weight differ between the selected and deselected styles. When
 * scaling is enabled, it also scales during swipes: onEnter grows it from minScale to 1 as
 * enterPercent goes from 0 to 1, and onLeave shrinks it back. The style callbacks set only size
 * and typeface, so the scale always comes from the swipe callbacks.
 */
package com.tellenix.ixbebex.live.replay.view

import android.content.Context
import android.graphics.Typeface
import com.tellenix.view.SelectableTitleView
import w3.DensityUtil

/**
 * 支持选中前后缩放变化的Tab样式
 * @param isScale 是否支持缩放
 */
class ScalingTabTextView : SelectableTitleView {
    /**
     * Both default to 18, so by default only weight and scale differ.
     */
    private var selectedTextSize: Float = 18F
    private var unselectedTextSize: Float = 18F

    /**
     * 未选中时是否展示加粗效果
     */
    private var unselectedBold: Boolean = true

    /**
     * 是否支持变化
     */
    private var scaleEnabled: Boolean = true

    /**
     * 最小变换的尺寸
     */
    var minScale: Float = 0.8f

    /**
     * The init block runs before this body, so padding is set before these fields are assigned.
     */
    constructor(
        context: Context,
        textSizeS: Float = 18F,
        textSizeU: Float = 18F,
        isUnSelectedBold: Boolean = true,
        isScale: Boolean = true
    ) : super(context) {
        this.selectedTextSize = textSizeS
        this.unselectedTextSize = textSizeU
        this.unselectedBold = isUnSelectedBold
        this.scaleEnabled = isScale
    }


    init {
        // 18 dp on the left and right, none on top or bottom.
        DensityUtil.dp(context, 18.0).let { setPadding(it, 0, it, 0) }

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        if (scaleEnabled) {
            // With minScale 0.8 and enterPercent 0.5, scale is 0.8 + 0.2 × 0.5 = 0.9.
            scaleX = minScale + (1F - minScale) * enterPercent
            scaleY = minScale + (1F - minScale) * enterPercent
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        if (scaleEnabled) {
            // With minScale 0.8 and leavePercent 0.25, scale is 1 − 0.2 × 0.25 = 0.95.
            scaleX = 1f + (minScale - 1F) * leavePercent
            scaleY = 1f + (minScale - 1F) * leavePercent
        }
    }

    override fun applyDeselectedStyle(position: Int, totalCount: Int) {
        super.applyDeselectedStyle(position, totalCount)
        setTextSize(unselectedTextSize)
        // Deselected weight follows unselectedBold, while the selected style is always bold.
        setTypeface(if (unselectedBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    override fun applySelectedStyle(position: Int, totalCount: Int) {
        super.applySelectedStyle(position, totalCount)
        setTextSize(selectedTextSize)
        setTypeface(Typeface.DEFAULT_BOLD)
    }
}
