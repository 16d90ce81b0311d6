/*
 * Supplies the CommonNavigator with one scaling title per stored title and a single rounded line
 * indicator. The adapter owns its own copy of the titles. Its count follows that copy, and
 * setTitles refreshes the navigator. Clicks are reported only as a position through the
 * constructor callback.
 */
package com.tellenix.view

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.tellenix.ui.ThemeColors
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 各个选项卡的标题及其行为
 */
class TabNavigatorAdapter(private val onTabClick: (Int) -> Unit) : CommonNavigatorAdapter() {
    /**
     * Filled only by setTitles, which replaces the whole content. Title views index into this list
     * by position.
     */
    private val titles = ArrayList<String>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // the line is drawn with the fixed lineWidth
            mode = LinePagerIndicator.MODE_EXACTLY
            // 4dp tall and 16dp wide, with a 2dp corner radius. The radius is half the height, so
            // both ends are fully rounded.
            lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
            roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
            // The two edges of the line move on different curves during a swipe, so the line
            // stretches and then catches up instead of sliding rigidly.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            // The theme color array is spread into varargs, and the indicator picks among these
            // colors by position.
            setColors(*ThemeColors.themeColors)
        }
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return ScalingTitleView(context).apply {
            text = titles[position]
            // Normal and selected colors are equal, so the selected tab is marked only by
            // ScalingTitleView's size and weight change.
            normalColor = Color.parseColor("#ff202020")
            selectedColor = Color.parseColor("#ff202020")
            // Captures this view's position, so the callback receives the index of the tapped tab.
            setOnClickListener {
                onTabClick(position)
            }
        }
    }

    /**
     * Copies the given list, so later changes to the caller's list don't reach the adapter until
     * this is called again.
     */
    fun setTitles(titles: List<String>) {
        this.titles.clear()
        this.titles.addAll(titles)
        notifyDataSetChanged()
    }

}
