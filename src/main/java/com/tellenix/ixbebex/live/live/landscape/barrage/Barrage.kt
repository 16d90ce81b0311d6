/*
 * One barrage's text, color, and optional background drawable.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

import android.graphics.drawable.Drawable

data class Barrage(
    val text: CharSequence,
    val textColor: Int,
    val backgroundDrawable: Drawable? = null,
)
