/*
 * Adds 14 dp of bottom space below the last adapter item of a RecyclerView and leaves every other
 * item's offsets unchanged.
 */
package com.tellenix.ixbebex.topic.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.util.dpToPx

/**
 * 最后一个itemView增加底部间距
 */
class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Matches only the final position, so for an adapter with 5 items only position 4 gets the
        // extra space.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = dpToPx(14).toInt()
        }
    }
}
