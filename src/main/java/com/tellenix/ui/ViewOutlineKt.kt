/*
 * Clips a view to a rounded rectangle with the given radius in pixels. The outline is read from
 * the view's current width and height each time the outline is queried, so it follows resizes.
 */
package com.tellenix.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

fun View.setRoundedOutline(radius: Dimension) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val w = view.width
            val h = view.height
            outline.setRoundRect(0, 0, w, h, radius.pixels)
            outline.alpha = 0f
        }
    }
    clipToOutline = true
}
