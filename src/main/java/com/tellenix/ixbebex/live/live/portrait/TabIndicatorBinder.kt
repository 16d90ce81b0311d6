package com.tellenix.ixbebex.live.live.portrait

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Gives the portrait page's indicator the chat tab titles and keeps it in step with the pager.
 */
internal object TabIndicatorBinder {
    fun bind(viewPager: ViewPager, indicator: MagicIndicator) {
        indicator.navigator = CommonNavigator(indicator.context).apply {
            adapter = ChatIndicatorAdapter(viewPager)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
        })
    }
}
