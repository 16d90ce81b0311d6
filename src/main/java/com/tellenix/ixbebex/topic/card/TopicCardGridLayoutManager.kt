/*
 * Lays out a grid whose cells are spread evenly between 15dp side margins: each child is first
 * placed by GridLayoutManager, then moved horizontally by its span index.
 */
package com.tellenix.ixbebex.topic.card

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tellenix.contract.util.DeviceUtil

/**
 * 答题卡的网格布局，左边中间右边等分
 * */
class TopicCardGridLayoutManager(context: Context, maxCount: Int) :
    GridLayoutManager(context, maxCount) {
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = child.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = lp.spanIndex
        val offset: Int = DeviceUtil.dpToPx(child.context, 15)
        // The formula assumes six cells and five gaps. Example: width 1080, no padding, offset 45,
        // cell 120 gives (1080-90-720)/5=54, so spanIndex 2 starts at 45+108+240=393.
        val newLeft =
            (offset + (width - paddingLeft - paddingRight - offset * 2 - child.measuredWidth * 6) / 5 * spanIndex + child.measuredWidth * spanIndex)
        super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        child.layout(
            newLeft,
            child.top,
            newLeft + child.measuredWidth,
            child.bottom,
        )
    }

}
