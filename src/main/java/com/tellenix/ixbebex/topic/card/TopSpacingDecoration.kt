/*
 * Adds a 15dp gap above every item of the RecyclerView it decorates, converting dp to pixels with
 * the item view's context each time offsets are requested.
 */
package com.tellenix.ixbebex.topic.card

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrato.util.tools.KeyboardUtils

class TopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val offsetTop = KeyboardUtils.dpToPx(view.context, 15f)
        outRect.top = offsetTop
    }
}
