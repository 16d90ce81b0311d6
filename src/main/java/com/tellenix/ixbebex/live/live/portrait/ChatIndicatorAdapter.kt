/*
 * Builds the tab strip for a pager with one tab. It shows a single fixed title, draws a short
 * rounded line under the selected tab in the theme's primary color, and makes a tapped title
 * scroll the ViewPager to its page. The navigator asks getCount for the number of tabs, then calls
 * getTitleView once per index and getIndicator once for the shared underline.
 */
package com.tellenix.ixbebex.live.live.portrait

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.tellenix.ui.ThemeColors
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ChatIndicatorAdapter(private val viewPager: ViewPager) : CommonNavigatorAdapter() {
    private val titles = listOf("聊天")
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return LinePagerIndicator(context).apply {
            // line uses the fixed width set below
            setMode(LinePagerIndicator.MODE_EXACTLY)
            // The line is 4dp tall and 16dp wide with a 2dp corner radius, so its ends are fully
            // round, since the radius is half the height.
            setLineHeight(UIUtil.dip2px(context, 4.0)
                .toFloat())
            setLineWidth(UIUtil.dip2px(context, 16.0)
                .toFloat())
            setRoundRadius(UIUtil.dip2px(context, 2.0)
                .toFloat())
            setStartInterpolator(AccelerateInterpolator())
            setEndInterpolator(DecelerateInterpolator(2f))
            setColors(ThemeColors.primaryColor)
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The selected title shows at size 20 in bold and an unselected one at 18 in the default
        // typeface, with scaling during swipes switched on.
        return ScaleTitleView(context, 20f, 18f, unselectedBold = false, scaleEnabled = true).apply {
            text = titles[index]
            setNormalColor(Color.parseColor("#7A7A7A"))
            setSelectedColor(Color.parseColor("#202020"))
            setOnClickListener { viewPager.setCurrentItem(index, true) }
        }
    }
}
