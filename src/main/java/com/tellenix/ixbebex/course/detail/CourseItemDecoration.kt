/*
 * Adds a 14dp bottom gap under the last item of a RecyclerView and leaves every other item with
 * the default offsets.
 */
package com.tellenix.ixbebex.course.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.util.dpToPx

class CourseItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Example: with 5 items, only adapter position 4 gets the extra gap.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = 14.dpToPx().toInt()
        }
    }
}
