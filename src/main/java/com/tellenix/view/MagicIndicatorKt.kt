/*
 * Binds a MagicIndicator to a ViewPager2 using a CommonNavigator fed by TabNavigatorAdapter. Data
 * flows both ways: a tab click calls back into the pager, and every pager scroll, state or
 * selection event is relayed to the indicator. The indicator therefore tracks swipes as they
 * happen. After the pending layout, the pager's current page is pushed once, so the indicator
 * starts on the right tab.
 */
package com.tellenix.view

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *  将 ViewPager 和 MagicIndicator 绑定，并且设置标题。
 */

fun MagicIndicator.setupDefaultStyle(viewPager2: ViewPager2, titles: List<String>) {
    val commonNavigator = CommonNavigator(context)
    // The adapter gets only the position of a clicked tab. Moving the pager there makes the
    // page-change callback below update the indicator, so the click never touches the indicator
    // directly.
    val adapter = TabNavigatorAdapter() { position: Int ->
        viewPager2.setCurrentItem(position)
    }
    adapter.setTitles(titles)
    commonNavigator.setAdapter(adapter)
    setNavigator(commonNavigator)
    // Each call registers a new callback that forwards all three events unchanged. The line and
    // title animations follow the pager's offsets this way.
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@setupDefaultStyle.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@setupDefaultStyle.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@setupDefaultStyle.onPageSelected(position)
        }
    })
    // Posting defers this until the view hierarchy has been laid out, so the navigator has built
    // its title views before the selection is applied.
    viewPager2.post {
        onPageSelected(viewPager2.currentItem)
    }

}
