/*
 * Shows one tab of a course detail screen as a list of expandable course groups. The fragment sets
 * up a RecyclerView with CourseGroupAdapter and observes the view model's LiveData. It then asks
 * the view model to load the course list for its index from the shared data handler, and each
 * result replaces the adapter's list. A play-record listener reloads the same tab whenever the
 * record manager signals a refresh. It is registered once the view exists and removed when the
 * view is destroyed.
 */
package com.tellenix.ixbebex.course.detail.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.ui.fragment.base.BaseFragment
import com.tellenix.ixbebex.course.databinding.CourseFragmentDetailsBinding
import com.tellenix.ixbebex.course.detail.CourseDetailDataHandler
import com.tellenix.ixbebex.course.detail.CourseItemDecoration
import com.tellenix.ixbebex.course.detail.CourseList
import com.tellenix.ixbebex.course.record.PlayRecordManager

class CourseDetailTabFragment(
    private val dataHandler: CourseDetailDataHandler,
    private val index: Int,
) : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    private lateinit var binding: CourseFragmentDetailsBinding
    private val viewModel: CourseGroupViewModel by viewModels()

    private val adapter = CourseGroupAdapter()
    /**
     * Kept as a field so the same instance that was added can be removed in onDestroyView.
     */
    private val recordListener = object : PlayRecordManager.PlayRecordListener {
        override fun onRefresh() {
            loadData()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = CourseFragmentDetailsBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        PlayRecordManager.removeListener(recordListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler(binding)
        loadData()
        // Registered after the first load, so a refresh only ever triggers a reload of a view that
        // is already set up.
        PlayRecordManager.addListener(recordListener)
    }

    private fun setupRecycler(binding: CourseFragmentDetailsBinding) = binding.recyclerView.run {
        layoutManager = LinearLayoutManager(requireContext())
        addItemDecoration(CourseItemDecoration())
        adapter = this@CourseDetailTabFragment.adapter
        // With no item animator, full rebinds from notifyDataSetChanged redraw without change
        // animations.
        itemAnimator = null
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even though
        // the view model lives on.
        viewModel.getData().observe(viewLifecycleOwner) { observeData(it) }
    }

    private fun observeData(courseList: CourseList) {
        adapter.setCourseList(courseList.list)
    }

    /**
     * Each call launches a separate coroutine, so overlapping refreshes can each post a result,
     * and whichever finishes last wins.
     */
    private fun loadData() {
        viewModel.loadData(dataHandler, index)
    }

    private fun doNothing() {

    }
}
