/*
 * Item decoration that, on each draw pass, works out one vertical band for each group of an
 * ExpandableRecyclerView that has attached views, and passes it to drawStickyHeader for subclasses
 * to paint beneath the items. A band runs from the group header's top, clamped to the top padding,
 * down to the lower of two points: the group's lowest attached item and the top of the next
 * group's decoration space. The parent is cast to ExpandableRecyclerView, and onDraw returns early
 * when no layout manager is set.
 */
package com.norrato.base.adapter

import android.graphics.Canvas
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import oblelio.android.expandablerecyclerview.ExpandableRecyclerView
import kotlin.math.max
import kotlin.math.min

open class StickyHeaderDecoration() : RecyclerView.ItemDecoration() {
    /**
     * Reused across passes so each group is measured and drawn once per pass; onDraw clears it at
     * the start.
     */
    private val drawnGroups = mutableSetOf<Int>()

    open fun drawGroupsUnder(
        startX: Float, startY: Float, endX: Float, endY: Float,
        c: Canvas, parent: RecyclerView, state: RecyclerView.State
    ): Unit = throw NotImplementedError()

    open fun drawGroupsOver(
        startX: Float, startY: Float, endX: Float, endY: Float,
        c: Canvas, parent: RecyclerView, state: RecyclerView.State
    ): Unit = throw NotImplementedError()

    private fun findGroupBottom(parent: ExpandableRecyclerView, groupPosition: Int): Float {
        // Stays 0 when no attached view belongs to the group.
        var visibleBottom = 0f
        val manager = parent.requireAdapter()
        for (child in parent) {
            val childVH = parent.findContainingViewHolder(child) ?: continue
            val flatPosition = manager.getItemLayoutPosition(childVH)
            val group = flatPosition.component1()
            flatPosition.component2()

            if (group == groupPosition) {
                val itemView = childVH.itemView

                // The y value includes translation, so items in mid-animation count at their drawn
                // position.
                val bottom = itemView.y + itemView.height
                visibleBottom = max(visibleBottom, bottom)
            }
        }
        return visibleBottom
    }

    /**
     * Does nothing by default; onDraw calls it only when the band has positive height.
     */
    open fun drawStickyHeader(
        startX: Float, startY: Float, endX: Float, endY: Float,
        groupPosition: Int, c: Canvas, parent: RecyclerView, state: RecyclerView.State
    ) { }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val rv = parent as ExpandableRecyclerView
        val adapter = rv.requireAdapter()
        val layoutManager = rv.layoutManager ?: return

        drawnGroups.clear()

        for (child in parent) {
            val childVH = parent.findContainingViewHolder(child) ?: continue
            val flatPosition = adapter.getItemLayoutPosition(childVH)
            val groupPosition = flatPosition.component1()
            flatPosition.component2()
            // A header and its children share a group number; only the first attached view seen
            // for a group produces a band.
            if (groupPosition in drawnGroups) continue  // 该组已绘制则跳过
            drawnGroups.add(groupPosition)

            val expandRV = parent as ExpandableRecyclerView
            val startX: Float = parent.paddingStart.toFloat()
            val endX: Float = (parent.width - parent.paddingEnd).toFloat()
            var startY: Float = parent.paddingTop.toFloat()

            val groupHolder = expandRV.findGroupViewHolder(groupPosition)
            val groupItemView = groupHolder?.itemView
            // If no header holder is found, startY stays at the top padding.
            startY = groupItemView?.y ?: startY

            // 参考Y坐标  取两个值的最大值， 有列表偏移顶出父view的情况
            val startY1 = max(startY, parent.paddingTop.toFloat())
            // Example: a header at y -40 with top padding 8 gives startY 8, so the band stays
            // pinned while the group scrolls under it.
            startY = startY1

            // 最大Y值
            var endY = (parent.height - parent.paddingBottom).toFloat()
            val lastItemY = findGroupBottom(expandRV, groupPosition)

            // Example: a next header at y 500 with a 20 px top decoration gives endY 480, which
            // leaves the gap from ExpandGroupDecoration unpainted.
            val nextGroupExpandHolder = expandRV.findGroupViewHolder(groupPosition + 1)
            val nextGroupItemView = nextGroupExpandHolder?.itemView
            if (nextGroupItemView != null) {
                // 最大Y坐标取基于decoration的相对顶部位置与最后一个扩展子项底部中的小值
                endY = nextGroupItemView.y - layoutManager.getTopDecorationHeight(nextGroupItemView)
            }
            // 不要超出最后一个扩展子项
            endY = min(lastItemY, endY)

            // Example: a header at y -60 with height 50 has its bottom at -10, which is above the
            // clamped startY, so the band is skipped.
            if (endY > startY) {
                drawStickyHeader(startX, startY, endX, endY, groupPosition, c, parent, state)
            }
        }
    }
}
