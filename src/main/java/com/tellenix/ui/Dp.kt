/*
 * Converts a dp value to pixels once, at construction, using the system display metrics; at
 * density 2, Dp(8F).pixels is 16 while size stays 8.
 */
package com.tellenix.ui

import android.content.res.Resources
import android.util.TypedValue

class Dp(value: Float) : Dimension() {
    override val pixels: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value, // 需要转换的值
        Resources.getSystem().displayMetrics
    )
    override val size: Float = value
}
