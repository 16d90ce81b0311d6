/*
 * Scales tab titles by selection state. A selected title is 17dp bold, and a deselected one is
 * 14dp normal weight. Both sizes are set on top of the parent's styling.
 */
package com.tellenix.view

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

internal class ScalingTitleView(context: Context) : SelectableTitleView(context) {
    override fun applyDeselectedStyle(index: Int, totalCount: Int) {
        super.applyDeselectedStyle(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setTypeface(null, Typeface.NORMAL)
    }

    override fun applySelectedStyle(index: Int, totalCount: Int) {
        super.applySelectedStyle(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        setTypeface(null, Typeface.BOLD)
    }

}
