/*
 * Supplies a ViewPager2 with one fragment per group name, and every fragment shares the same data
 * handler.
 */
package com.tellenix.ixbebex.course.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.ixbebex.course.detail.tab.CourseDetailTabFragment

/**
 * 课程详情页面中Tab列表的适配器
 */
class CourseTabAdapter(
    activity: BaseActivity,
    private val groups: List<String>,
    private val dataHandler: CourseDetailDataHandler
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return groups.size
    }

    override fun createFragment(position: Int): Fragment {
        // groups only sets the page count; each fragment gets its index and the shared handler,
        // not the group name itself.
        return CourseDetailTabFragment(dataHandler, position)
    }
}
