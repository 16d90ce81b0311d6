/*
 * replaceWith empties the group and detaches the view from its old parent, since addView throws
 * otherwise.
 */
package com.tellenix.ixbebex.live.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.inflater() = LayoutInflater.from(context)

fun ViewGroup.replaceWith(view: View) {
    removeAllViews()
    (view.parent as? ViewGroup)?.removeView(view)
    addView(view)
}
