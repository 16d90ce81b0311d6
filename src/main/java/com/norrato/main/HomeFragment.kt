/*
 * Hosts the three bottom tabs, whose fragments are built once with this instance. On the first
 * onResume a TabNavigator binds them to the tab layout and recolours the status bar when the user
 * changes tabs. While the fragment is registered, EventBus messages can also switch the tab.
 */
package com.norrato.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrato.entity.HomeTabChangeMessage
import com.norrato.main.classcourse.ClassCourseFragment
import com.norrato.main.databinding.HomeFragmentBinding
import com.norrato.main.home.HomeFragment as BoutiqueFragment
import com.norrato.main.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragment : Fragment() {

    private lateinit var binding: HomeFragmentBinding

    private var tabNavigator: TabNavigator? = null

    /**
     * Each tag becomes the FragmentManager tag when TabNavigator first adds that fragment.
     */
    private val tabs = listOf(
        TabEntity("精品课", R.drawable.home_main_ic_boutique, R.drawable.home_main_ic_boutique_course,
            BoutiqueFragment.newInstance(), "boutique_course"),
        TabEntity("上课", R.drawable.home_main_ic_course, R.drawable.home_main_ic_course_foucs,
            ClassCourseFragment.newInstance(), "/shell/class_course"),
        TabEntity("我的", R.drawable.home_main_ic_mine, R.drawable.home_main_ic_mine_focus,
            MineFragment.newInstance(), "/shell/mine")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The guard makes later resumes reuse the navigator instead of binding the tabs again. The
        // binding exists by now because onCreateView has run.
        if (null == tabNavigator) {
            tabNavigator = TabNavigator(childFragmentManager, binding.container, tabs)
            tabNavigator!!.bind(binding.tabLayout)
            tabNavigator!!.setOnTabChangeListener {
                requireActivity().window.apply {
                    // Index 0 gets white, and every other tab gets the parsed "#f8f8f8".
                    statusBarColor = if (it == 0) Color.WHITE else Color.parseColor("#f8f8f8")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with unregister in onDestroy, so events reach this fragment only between
        // the two calls.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Another tab asks for a tab by index, e.g. "去购买" on the class-course tab. */
    @Subscribe
    fun onHomeTabChange(message: HomeTabChangeMessage) {
        // Sets the tab bar's highlight, then swaps fragments. selectTab itself does not call the
        // tab-change listener, and an index below 0 makes it throw.
        binding.tabLayout.currentTab = message.index
        tabNavigator?.selectTab(message.index)
    }

}
