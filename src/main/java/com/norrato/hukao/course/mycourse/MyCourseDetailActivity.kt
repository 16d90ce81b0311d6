/*
 * Shows a user's courses for one price id and product type as a horizontal row of year tabs above
 * a vertical list of course tables. onCreate reads both ids from the intent, asks
 * MyCourseViewModel to refresh and load, then observes pageLiveData. Each page replaces the tab
 * list, selects page.tabIndex and shows that tab's tables. A tab tap goes through tabListener,
 * which reads the latest page from the ViewModel and swaps in that tab's tables. stateLiveData
 * drives the StateFrameLayout, whose reload action loads again without the cache.
 */
package com.norrato.hukao.course.mycourse

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellenix.ixbebex.course.detail.CourseItemDecoration as SpacingItemDecoration
import com.norrato.hukao.course.entity.MyCourseEntity
import com.norrato.hukao.course.entity.MyCourseTableAdapter
import com.norrato.ui.activity.base.BaseActivity
import com.tellenix.hukao.course.databinding.CourseActivityMyCourseDetailsBinding

import kotlin.jvm.JvmStatic

@Route(name = "课程详情", path = "/course/course_details")
class MyCourseDetailActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, priceId: String, productType: String) {
            val intent = Intent(context, MyCourseDetailActivity::class.java)
            intent.putExtra("priceId", priceId)
            context.startActivity(intent.putExtra("productType", productType))
        }
    }

    private val bindingLazy = lazy { CourseActivityMyCourseDetailsBinding.inflate(layoutInflater) }
    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(MyCourseViewModel::class.java) }
    /**
     * Kept lazy because tabListener is declared further down and would still be null if the
     * adapter were built during construction.
     */
    private val yearAdapterLazy = lazy {
        YearTabAdapter(tabListener)
    }
    /**
     * productType is read on first access, which happens in initViews after onCreate has set it
     * from the intent.
     */
    private val courseAdapterLazy = lazy { MyCourseTableAdapter(productType = productType) }

    /**
     * The injector may fill this field, and onCreate also reads the same extra, so both paths give
     * the same value; it stays empty if the extra is absent.
     */
    @JvmField
    @Autowired(name = "priceId", required = true, desc = "产品Id")
    var priceId: String = ""

    @JvmField
    @Autowired(name = "productType", required = true, desc = "专业")
    var productType: String = ""


    private val binding by bindingLazy
    private val viewModel by viewModelLazy
    private val yearAdapter by yearAdapterLazy
    private val courseAdapter by courseAdapterLazy

    /**
     * This relies on pageLiveData already holding a page whose myCourseList entry at the tapped
     * index is a TableMap, because the tab index is used directly as the list index.
     */
    private val tabListener: (Int) -> Unit = { index ->
        courseAdapter.setNewInstance((viewModel.pageLiveData.value!!.myCourseList[index] as MyCourseEntity.TableMap).tableList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        priceId = intent.getStringExtra("priceId") ?: ""
        productType = intent.getStringExtra("productType") ?: ""
        // Both loads start before the observers are attached; LiveData still delivers its latest
        // value once observe is called.
        viewModel.refreshCourses(priceId, productType)
        viewModel.loadMyCourses(priceId, useCache = false, productType)
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.pageLiveData.observe(this) {
            // toMutableList gives the adapter its own mutable copy of the page's list.
            yearAdapter.setNewInstance(it.myCourseList.toMutableList())
            yearAdapter.selectTab(it.tabIndex)
            // The entry at tabIndex must be a TableMap for its tables to be shown.
            courseAdapter.setNewInstance((it.myCourseList[it.tabIndex] as MyCourseEntity.TableMap).tableList)
        }
        viewModel.stateLiveData.observe(this) {
            binding.stateFrameLayout.showViewState(it)
        }
    }

    private fun initViews() {
        binding.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        // A reload always bypasses the cache, the same as the initial load.
        binding.stateFrameLayout.setOnReloadListener {
            viewModel.loadMyCourses(priceId, useCache = false, productType = productType)
        }
        binding.yearRecycerView.apply {
            layoutManager = LinearLayoutManager(
                this@MyCourseDetailActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = yearAdapter
        }

        binding.courseRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@MyCourseDetailActivity)
            adapter = this@MyCourseDetailActivity.courseAdapter
            // Adds spacing between the course table rows.
            addItemDecoration(SpacingItemDecoration())
        }
    }
}
