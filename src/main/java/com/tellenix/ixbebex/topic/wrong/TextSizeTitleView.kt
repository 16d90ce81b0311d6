/*
 * Pager title for a MagicIndicator navigator. Selecting the tab switches to selectedTextSize and
 * fake-bold text, and deselecting restores normalTextSize and regular weight. hasSelected records
 * which state is current.
 */
package com.tellenix.ixbebex.topic.wrong

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TextSizeTitleView(context: Context, private val selectedTextSize: Float = 15F, private val normalTextSize: Float = 15F) : SimplePagerTitleView(context) {

    /**
     * Set by the last onSelected or onDeselected call. It stays false until the first onSelected
     * call.
     */
    var hasSelected = false

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(normalTextSize)
        paint.isFakeBoldText = false
        hasSelected = false
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(selectedTextSize)
        paint.isFakeBoldText = true
        hasSelected = true
    }

}
