/*
 * Shows a course menu for a fixed list of course groups. A category selector lists the group
 * titles, and a RecyclerView shows the selected group's courses through CourseMenuAdapter. The
 * groups and the StudyTimeCache come in through the constructor and are used when the view is
 * created. If there are no groups, the page state shows an empty message instead.
 */
package com.tellenix.ixbebex.course.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.ui.fragment.base.BaseFragment
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.course.databinding.CourseIntroCourseMenuFragmentBinding
import com.tellenix.ixbebex.course.detail.StudyTimeCache
import com.tellenix.ixbebex.course.intro.CourseIntroDTO.CourseGroup

internal class CourseMenuFragment(
    private val groups: List<CourseGroup>,
    private val calculator: StudyTimeCache
) : BaseFragment() {

    private lateinit var binding: CourseIntroCourseMenuFragmentBinding
    /**
     * Built when the fragment is constructed, so it exists before the view and the RecyclerView
     * do.
     */
    private val adapter = CourseMenuAdapter(calculator)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigned here; onViewCreated and the helpers it calls need this to have run first.
        binding = CourseIntroCourseMenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPageState(binding)
    }

    private fun bindPageState(binding: CourseIntroCourseMenuFragmentBinding) {
        binding.apply {
            if (groups.isEmpty()) {
                // Both states pass a no-op reload listener, so a reload request does nothing.
                pageState.showState(PageState.EmptyState("课程正在更新中"), reloadListener = {})
            } else {
                pageState.showState(PageState.SuccessState, reloadListener = {})
            }
            // Called in both branches; setupMenu returns early when there are no groups, which
            // leaves the list without an adapter.
            setupMenu(this)
        }
    }

    private fun setupMenu(binding: CourseIntroCourseMenuFragmentBinding) {
        if (groups.isEmpty()) return
        val courseSet: List<String> = groups.map { it.title }
        // Index 0 is passed as the starting category; each later selection swaps in that group's
        // courses, which also collapses all groups.
        binding.selectionView.setCategories(0, courseSet) { position: Int ->
            adapter.setCourses(groups[position].courses)
        }
        // Fills the adapter with the first group directly, so the list matches the starting
        // selection without depending on the callback firing.
        adapter.setCourses(groups[0].courses)
        binding.recyclerView.apply {
            setAdapter(this@CourseMenuFragment.adapter)
            // With item animations off, the full refreshes from setCourses redraw at once.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
