/*
 * A Dimension whose pixels is the given value unchanged. Its size goes through a pixel-unit
 * applyDimension call, which returns the value as is, so both equal the input.
 */
package com.tellenix.ui

import android.content.res.Resources
import android.util.TypedValue

class RoundRectDrawable(value: Float) : Dimension() {
    override val pixels: Float = value
    override val size: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        value, // 需要转换的值
        Resources.getSystem().displayMetrics
    )

}
