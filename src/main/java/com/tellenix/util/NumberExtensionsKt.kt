/*
 * Converts a number of density-independent pixels to pixels as a float, using the system display
 * metrics.
 */
package com.tellenix.util

import android.content.res.Resources
import android.util.TypedValue

val Number.dp: Float
    get(
    ) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(), Resources.getSystem().displayMetrics)

fun Number.dpToPx(): Float = dp
