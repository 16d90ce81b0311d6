/*
 * Sticky-header decoration that paints a white rounded rectangle behind each visible group's area
 * and reserves spacing above every group header except the first. The base class's onDraw computes
 * each rectangle's bounds and calls drawStickyHeader. This class supplies only the spacing and the
 * painting.
 */
package com.norrato.base.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import oblelio.android.expandablerecyclerview.ExpandableRecyclerView

class ExpandGroupDecoration : StickyHeaderDecoration() {
    private val paint = Paint()

    init {
        // Anti-aliasing smooths the rounded corners.
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = Color.WHITE
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = (parent as ExpandableRecyclerView).requireAdapter()
        // A view without a holder keeps only the base class's offsets.
        val childViewHolder = parent.findContainingViewHolder(view) ?: return
        // Example: at density 2.0, 10 dp becomes 20 px.
        val groupPadding = 10f // 分组上方间距（dp）
        // 将dp转换为像素值
        val topPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            groupPadding, parent.resources.displayMetrics
        ).toInt()

        val flatPosition = adapter.getItemLayoutPosition(childViewHolder)
        val groupPosition = flatPosition.component1()
        flatPosition.component2()
        if (adapter.isGroup(childViewHolder.itemViewType)) {
            // Group 0 gets no gap, so the list starts flush with the top padding.
            if (groupPosition == 0) {
                // don't stick anything above first element
            } else {
                // make space above headers for the sticky header to render in
                outRect.top = topPadding
            }
        }
    }

    override fun drawStickyHeader(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        groupPosition: Int,
        c: Canvas, parent: RecyclerView, state: RecyclerView.State
    ) {
        // 将dp转换为像素值
        val rx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f, parent.resources.displayMetrics
        )
        val ry = rx
        c.drawRoundRect(
            startX, startY,
            endX, endY, rx, ry,
            paint
        )
    }
}
