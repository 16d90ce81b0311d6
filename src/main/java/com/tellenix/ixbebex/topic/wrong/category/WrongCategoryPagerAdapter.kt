/*
 * Supplies ViewPager2 with one WrongCategoryFragment per category, keyed by charpterId.
 * containsItem and getItemId use the same key, which lets FragmentStateAdapter keep or drop saved
 * fragments after setNewData replaces the list.
 */
package com.tellenix.ixbebex.topic.wrong.category

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellenix.ixbebex.topic.wrong.TopicWrong.TopicCategory
import com.tellenix.ixbebex.topic.wrong.TopicWrongPreViewActivity

class WrongCategoryPagerAdapter(activity: TopicWrongPreViewActivity,private val items: MutableList<TopicCategory> = ArrayList()) : FragmentStateAdapter(activity) {
    /**
     * Must agree with getItemId, or pages for kept categories would be recreated.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.charpterId.toLong()== itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return WrongCategoryFragment.newInstance(items[position].typeCategoryName)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].charpterId.toLong()
    }
    fun setNewData( newList: List<TopicCategory>) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not affect the pages.
        this.items.clear()
        this.items.addAll(newList)
        notifyDataSetChanged()
    }
}
