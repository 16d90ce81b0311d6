/*
 * Shows one course's details as tabbed pages. The course id from the Intent extra, held as
 * priceId, goes to the view model's buy and getDetail. The detail LiveData then drives both the
 * toolbar title and the ViewPager2 tabs, while pageState drives a state layout whose retry reloads
 * the course. One CourseDetailDataHandler is shared by the view model load and by each tab
 * adapter.
 */
package com.tellenix.ixbebex.course.detail

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.setupDefaultStyle
import com.tellenix.ixbebex.course.CourseRecordManager
import com.tellenix.ixbebex.course.databinding.CourseActivityDetialsBinding

class CourseDetailActivity : BaseActivity() {

    companion object {
        private const val COURSE_ID_EXTRA = "course_id"

        @JvmStatic
        fun start(context: Context, courseId: String) {
            Intent(context, CourseDetailActivity::class.java)
                .putExtra(COURSE_ID_EXTRA, courseId)
                .let(context::startActivity)
        }
    }

    private val binding by lazy { CourseActivityDetialsBinding.inflate(layoutInflater) }
    private val viewModel: CourseDetailVM by viewModels()
    /**
     * Becomes an empty string when the extra is missing.
     */
    private val priceId: String by lazy { intent.getStringExtra(COURSE_ID_EXTRA).orEmpty() }
    /**
     * Created once per activity instance and passed to both getDetail and every CourseTabAdapter,
     * so both use the same handler.
     */
    private val fragmentCache = CourseDetailDataHandler()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // reset runs before buy and before any observers are attached, on a view model scoped to
        // this activity.
        viewModel.reset()
        viewModel.buy(priceId)
        setupViewPager(binding)

        observeViewModel()
        loadCourse()
        CourseRecordManager.clearRecords()
    }

    private fun setupViewPager(binding: CourseActivityDetialsBinding) {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    private fun observeViewModel() {
        viewModel.pageState.observe(this, this::bindPageState)
        // detailLiveData has two observers, so each emission both updates the title and rebuilds
        // the tabs.
        viewModel.detailLiveData.observe(this, this::bindCourseInfo)
        viewModel.detailLiveData.observe(this, this::bindTabs)
    }

    private fun bindPageState(state: PageState) {
        // The retry lambda reloads the course with the same priceId.
        binding.stateFrameLayout.showState(state) { loadCourse() }
    }

    private fun bindCourseInfo(state: CourseDetail) {
        binding.setToolbarTitle(state.courseInfo)
    }

    private fun bindTabs(state: CourseDetail) {
        // A new adapter is built on every detail emission, and each one reuses the same
        // fragmentCache.
        binding.viewPager.adapter = CourseTabAdapter(
            this,
            state.groups,
            fragmentCache
        )
        binding.tabLayout.setupDefaultStyle(binding.viewPager, state.groups)
        // Page 0 is already the pager's starting page, so only a positive index jumps, and it
        // jumps without a scroll animation.
        if (state.showIndex > 0) {
            binding.viewPager.setCurrentItem(state.showIndex, false)
        }
    }


    private fun loadCourse() {
        viewModel.getDetail(priceId, fragmentCache)
    }

    private fun CourseActivityDetialsBinding.setToolbarTitle(info: CourseDetailResp.CourseInfo) {
        toolBar.title = info.title
    }
}
