/*
 * Switches fragments in one container to match a tab layout. bind hands the tabs to the layout,
 * routes user selections through the change listener and then selectTab, and opens the layout's
 * current tab. selectTab shows or adds the chosen fragment and hides the rest in one transaction.
 */
package com.norrato.main

import android.view.View
import androidx.fragment.app.FragmentManager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import org.apache.commons.collections4.CollectionUtils
import java.util.ArrayList
import java.util.Collections

class TabNavigator(
    private val fragmentManager: FragmentManager,
    private val containerView: View,
    tabEntitiesList: List<TabEntity>
) {
    private var onTabChangeListener: ((Int) -> Unit)? = null

    private val tabs: MutableList<TabEntity> =
        Collections.synchronizedList(arrayListOf<TabEntity>()).apply { addAll(tabEntitiesList) }
    /**
     * Stays -1 until the first selectTab.
     */
    private var currentIndex = -1
    private val currentTab: TabEntity
        get() = tabs[currentIndex]

    fun setOnTabChangeListener(tabChangeListener: (Int) -> Unit) {
        onTabChangeListener = tabChangeListener
    }

    fun selectTab(index: Int) {
        // Only negative values are rejected here, and an index past the end throws from
        // tabs[index].
        if (index < 0)
            throw RuntimeException("index must positive")
        val transaction = fragmentManager.beginTransaction()
        val nextTab = tabs[index]
        val targetFragment = nextTab.fragment
        // A fragment is added once, with its tab's tag, and is only shown or hidden after that.
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            transaction.add(
                containerView.id,
                targetFragment,
                nextTab.tag
            )
        }
        // 隐藏其他已显示的Fragment
        tabs.forEach { aTab ->
            val aFragment = aTab.fragment
            // For example, selecting 1 while 0 is visible adds or shows tab 1 and hides tab 0 in
            // the same commit.
            if (
                aTab != nextTab
                && aFragment.isAdded
                && !aFragment.isHidden
            ) {
                transaction.hide(aFragment)
            }
        }
        transaction.commit()
        currentIndex = index
    }

    private fun identity(e: TabEntity) = e

    fun bind(commonTabLayout: CommonTabLayout) {
        commonTabLayout.setTabData(ArrayList<CustomTabEntity>(CollectionUtils.collect(tabs) { identity(it) }))
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The listener runs before the fragment switch.
                onTabChangeListener?.invoke(position)
                selectTab(position)
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselect(position: Int) {
            }
        })
        selectTab(commonTabLayout.currentTab)
    }
}
