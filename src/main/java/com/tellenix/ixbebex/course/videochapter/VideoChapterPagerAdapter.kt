/*
 * Shows a fixed list of fragments, built in advance, as ViewPager2 pages inside an activity, with
 * one page for each list entry in list order.
 */
package com.tellenix.ixbebex.course.videochapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellenix.ui.activity.BaseActivity

class VideoChapterPagerAdapter(activity: BaseActivity,
                               fragmentList: List<Fragment>)
    : FragmentStateAdapter(activity) {

    private val fragments = fragmentList

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * position is used directly as the list index.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
