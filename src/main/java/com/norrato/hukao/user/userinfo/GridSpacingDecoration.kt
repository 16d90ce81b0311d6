/*
 * Spaces grid cells evenly: every cell gets rowSpacing above it, and columnSpacing is split
 * between a cell's left and right so each column gives up the same total width.
 */
package com.norrato.hukao.user.userinfo

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int, private val rowSpacing: Int, private val columnSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        val column = position % spanCount
        // 计算当前列的左右间距
        outRect.left = column * columnSpacing / spanCount
        // Example with spanCount 3 and spacing 120: left/right are 0/80, 40/40 and 80/0, so each
        // gap between columns is 120.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        outRect.top = rowSpacing
    }
}
