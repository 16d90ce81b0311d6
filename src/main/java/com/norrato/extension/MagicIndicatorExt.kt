/*
 * Forwards ViewPager2 paging events to a MagicIndicator by registering one callback that passes
 * scroll state, scroll offsets and page selection straight through unchanged.
 */
package com.norrato.extension

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 将 ViewPager2 的翻页回调转发给 MagicIndicator
 */
fun MagicIndicator.bind(viewPager2: ViewPager2) {
    // Each call registers a new callback, so binding the same pager and indicator twice forwards
    // every event twice.
    viewPager2.registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // this@bind targets the indicator, because an unqualified call here would resolve
                // to the callback's own method.
                this@bind.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                this@bind.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@bind.onPageSelected(position)
            }
        }
    )

}
