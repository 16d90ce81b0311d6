/*
 * Shows a week calendar, the live classes for the selected day, and the user's paid and overdue
 * courses, all fed by LiveData from ClassCourseViewModel. onViewCreated gets the view model,
 * subscribes it to user changes, wires click, refresh and reload listeners, and then observes; the
 * observers push lists into three adapters and section state layouts. A click on a live item is
 * routed by its LiveStatus and permission to the live room, the replay, a booking dialog or the
 * course guide. Product type is read from appInfoBridge each time a request is made. A booking
 * shows a single loading dialog, held in loadingDialog and dismissed when the view is destroyed.
 */
package com.norrato.main.classcourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.entity.HomeTabChangeMessage
import com.norrato.main.R
import com.norrato.main.classcourse.adapter.LiveClassAdapter
import com.norrato.main.classcourse.adapter.MyCourseAdapter
import com.norrato.main.classcourse.adapter.OverdueCourseAdapter
import com.norrato.main.classcourse.alllive.AllLiveActivity
import com.norrato.main.classcourse.entity.LiveStatus
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.databinding.HomeFragmentClassCourseBinding
import com.norrato.main.ui.calendarview.Week
import com.norrato.main.ui.calendarview.getToday
import com.norrato.ui.fragment.base.BaseFragment
import com.oblelio.views.LoadingDialog
import com.oblelio.views.StateFrameLayout
import com.tellenix.contract.AppComponent
import com.tellenix.contract.communicate.IAppInfoBridge
import com.tellenix.contract.util.CommonUtil
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ixbebex.live.live.LiveActivity
import com.tellenix.ixbebex.live.replay.ReplayActivity
import org.greenrobot.eventbus.EventBus

class ClassCourseFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ClassCourseFragment {
            // Attaches an empty Bundle so arguments is non-null even though no values are passed.
            return ClassCourseFragment().also {
                val args = Bundle()
                it.arguments = args
            }
        }
    }

    private lateinit var viewModel: ClassCourseViewModel
    private lateinit var binding: HomeFragmentClassCourseBinding
    /**
     * Holds at most one dialog; it is null whenever no booking is in progress.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeFragmentClassCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses the dialog before the view goes away so it does not stay on screen over a
        // destroyed view.
        hideLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The view model must exist before observeViewModel runs, and the cast narrows whatever
        // type getViewModel returns.
        viewModel = getViewModel(ClassCourseViewModel::class.java) as ClassCourseViewModel
        
        viewModel.subscribeUserChanges()
        
        setupViews()
        observeViewModel()
    }

    /**
     * Passed to the calendar through bindWeeks; it marks the tapped day as selected, then reloads
     * that day's live list with the current product type.
     */
    private val dayChangeListener: (Week.Day) -> Unit = {
        binding.calendarView.setSelectDay(it)
        val productType = appInfoBridge.productInfo.productType
        viewModel.loadLiveListForDay(it, productType)
    }

    /**
     * Routes by status: LIVING opens the live room, PLAY_BACK_PREPARING shows an uploading toast,
     * PLAY_BACK_READY opens the replay, and NOT_ORDER asks to book. Each of these goes to the
     * course guide instead when hasPermission() is false. Any other status shows a "not started"
     * toast.
     */
    private val timeTableClickListener: (TimeTable) -> Unit = {
        if (it.liveStatus == LiveStatus.LIVING) {
            if (it.hasPermission()) {
                startLive(it)
            } else {
                goToCourseGuide(it)
            }
        } else if (it.liveStatus == LiveStatus.PLAY_BACK_PREPARING) {
            if (it.hasPermission()) {
                ToastUtil.show(context, "回放视频正在上传中，请耐心等待")
            } else {
                goToCourseGuide(it)
            }
        } else if (it.liveStatus == LiveStatus.PLAY_BACK_READY) {
            if (it.hasPermission()) {
                startReplay(it)
            } else {
                goToCourseGuide(it)
            }
        } else if (it.liveStatus == LiveStatus.NOT_ORDER) {
            if (it.hasPermission()) {
                AlertDialog.Builder(requireContext())
                    .setMessage("您要预约直播课吗？")
                    .setPositiveButton("预约") { _, _ ->
                        val currentDay = binding.calendarView.selectDay
                        val productType = appComponent.appInfoBridge.productInfo.productType
                        viewModel.bookCourse(it, currentDay, productType)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            } else {
                goToCourseGuide(it)
            }
        } else {
            ToastUtil.show(requireContext(), "直播未开始")
        }
    }

    /**
     * 跳转课程指南
     * 1.有直播课，未购买
     * 2.有回放，未购买
     */
    private fun goToCourseGuide(timeTable: TimeTable) {
        // A priceId of 0 is treated as no purchase link, so a toast is shown and the guide is not
        // opened.
        if (timeTable.priceId == 0) {
            ToastUtil.show(requireContext(), "管理员未设置购买链接")
            return
        }
        appComponent.pageNavigator.startCourseGuideDesc(requireContext(), "${timeTable.priceId}", appInfoBridge.productInfo.productType) // 跳转课程指南
    }

    fun startReplay(table: TimeTable) {
        ReplayActivity.start(requireContext(), table.id.toString())
    }

    fun startLive(timeTable: TimeTable) {
        LiveActivity.start(requireContext(), timeTable.id.toString())
    }

    /**
     * Lazy with requireContext, so the first access must happen while the fragment is attached.
     */
    private val appInfoBridge: IAppInfoBridge by lazy {
        AppComponent.obtain(requireContext()).appInfoBridge
    }

    private val appComponent: AppComponent by lazy { AppComponent.obtain(requireContext()) }

    private val liveAdapter: LiveClassAdapter by lazy {
        LiveClassAdapter(timeTableClickListener)
    }

    private val myCourseAdapter: MyCourseAdapter by lazy {
        // Opens course details keyed by the item's price_id; the child-click handler below does
        // the same.
        MyCourseAdapter { itemData ->
            AppComponent.obtain(requireContext()).pageNavigator.startMyCourseDetails(
                requireContext(),
                itemData.price_id.toString(),
                appInfoBridge.productInfo.productType
            )
        }
    }

    private val overdueAdapter: OverdueCourseAdapter by lazy {
        OverdueCourseAdapter()
    }

    private fun setupViews() {
        binding.tvProductType.setOnClickListener {
            AppComponent.obtain(requireContext()).pageNavigator.startProductChange(requireContext(), appInfoBridge.productInfo.productType)
        }
        // Pull-to-refresh is enabled only at scrollY 0, so a downward drag inside the scrolled
        // content scrolls instead of triggering a refresh.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            binding.refreshLayout.isEnabled = binding.scrollView.scrollY == 0
        }
        binding.allLiveButton.setOnClickListener {
            AllLiveActivity.launch(it.context, binding.calendarView.selectDay)
        }

        binding.tvLiveExpand.setOnClickListener { toggleLiveExpand() }
        // Refresh reloads the course lists, the weeks and the tips; pageState later ends the
        // refresh animation.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadCourseLists(appInfoBridge.productInfo.productType)
            viewModel.loadWeeks(appInfoBridge.productInfo.productType)
            viewModel.fetchReceiveTips(appInfoBridge.productInfo.productType)
        }
        
        binding.liveRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = liveAdapter
        }
        binding.myCourseRecyclerView.adapter = myCourseAdapter
        binding.myOverdueRecyclerView.adapter = overdueAdapter

        // Each state layout's reload fetches only its own section: all course lists, the selected
        // day's live list, or my courses.
        binding.stateFrameLayout.setOnReloadListener {
            val productType = appInfoBridge.productInfo.productType
            viewModel.loadCourseLists(productType)
        }
        binding.liveStateLayout.setOnReloadListener {
            val currentDay = binding.calendarView.selectDay
            val productType = appInfoBridge.productInfo.productType
            viewModel.loadLiveListForDay(currentDay, productType)
        }
        binding.myCourseStateLayout.setOnReloadListener {
            val productType = appInfoBridge.productInfo.productType
            viewModel.loadMyCourses(productType)
        }
        
        myCourseAdapter.setOnItemChildClickListener { _, _, position ->
            val data = myCourseAdapter.data[position]
            AppComponent.obtain(requireContext()).pageNavigator.startMyCourseDetails(
                requireContext(),
                data.price_id.toString(),
                appInfoBridge.productInfo.productType
            )
        }

        overdueAdapter.setOnItemChildClickListener { _, _, _ ->
            ToastUtil.show(requireContext(), "课程已过期")
        }

        binding.myCourseEmptyView.btnToBuy.setOnClickListener {
            // Posts tab index 0 on the default EventBus; switching the tab is left to whoever
            // subscribes.
            EventBus.getDefault().post(HomeTabChangeMessage(0))
        }
    }

    private fun observeViewModel() {
        viewModel.productInfo.observe(viewLifecycleOwner) {
            binding.tvProductType.text = it.productName
        }

        viewModel.weeks.observe(viewLifecycleOwner) {
            // getToday() is passed for both date arguments, and dayChangeListener receives later
            // day taps.
            binding.calendarView.bindWeeks(it, getToday(), getToday(), dayChangeListener)
        }

        viewModel.liveList.observe(viewLifecycleOwner) {
            // The adapter shows defaultLiveList, not this list, so a new full list only hides the
            // toggle. needShowExpand decides whether the toggle is shown again.
            binding.tvLiveExpand.isVisible = false
        }

        viewModel.defaultLiveList.observe(viewLifecycleOwner) {
            liveAdapter.setNewInstance(it?.toMutableList())
        }

        viewModel.payCourseList.observe(viewLifecycleOwner) {
            // clCourseEmpty is also set by myCourseEmpty, so whichever of the two observers fires
            // last decides its visibility.
            binding.myCourseEmptyView.clCourseEmpty.isVisible = CommonUtil.isEmpty(it)
            myCourseAdapter.setNewInstance(it?.toMutableList())
        }

        viewModel.pageState.observe(viewLifecycleOwner) {
            // The refresh indicator stops once the page state is anything other than LOADING; the
            // state itself is the first element of the pair.
            if (it.first != StateFrameLayout.ViewState.LOADING) {
                binding.refreshLayout.finishRefresh()
            }
            binding.stateFrameLayout.showViewState(it.first)
        }

        viewModel.liveEmpty.observe(viewLifecycleOwner) {
            binding.liveEmptyLayout.clLiveEmpty.isVisible = it
        }

        viewModel.myCourseEmpty.observe(viewLifecycleOwner) {
            binding.myCourseEmptyView.clCourseEmpty.isVisible = it
        }

        viewModel.liveViewState.observe(viewLifecycleOwner) {
            binding.liveStateLayout.showViewState(it, "获取直播数据失败,点击重试", null)
        }

        viewModel.myCourseViewState.observe(viewLifecycleOwner) {
            binding.myCourseStateLayout.showViewState(it, "获取课程数据失败,点击重试", null)
        }

        viewModel.overdueCourseList.observe(viewLifecycleOwner) {
            overdueAdapter.setNewData(it?.toMutableList())
        }

        viewModel.overdueCourseEmpty.observe(viewLifecycleOwner) {
            // The overdue section is shown only when the overdue list is not empty.
            binding.clMyOverdue.isVisible = !it
        }

        viewModel.needShowExpand.observe(viewLifecycleOwner) {
            binding.tvLiveExpand.isVisible = it
            // When the toggle is shown, its label and icon reset to the collapsed state, matching
            // the default list in the adapter.
            if (it) {
                binding.tvLiveExpand.text = "展开"
                binding.tvLiveExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), R.drawable.home_ic_live_expand), null)
            }
        }

        viewModel.bookingLoading.observe(viewLifecycleOwner) {
            // Drives the single loading dialog through showLoading and hideLoading, so repeated
            // true values do not stack dialogs.
            if (it) showLoading() else hideLoading()
        }

        viewModel.bookingResultMessage.observe(viewLifecycleOwner) {
            // The emitted value is ignored; a fixed success toast is shown and the selected day's
            // live list is reloaded to pick up the new booking status.
            ToastUtil.show(requireContext(), "预约成功")
            viewModel.loadLiveListForDay(binding.calendarView.selectDay, appInfoBridge.productInfo.productType)
        }

        viewModel.hintText.observe(viewLifecycleOwner) {
            // Not cancelable, so only the OK button closes it.
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(it)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        viewModel.courseTips.observe(viewLifecycleOwner) { }
    }

    private fun showLoading() {
        // The null check keeps at most one dialog showing when loading is set to true more than
        // once.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity()).apply { show() }
        }
    }

    private fun hideLoading() {
        // Can be called when nothing is showing, as onDestroyView does; clearing the field lets
        // the next showLoading create a new dialog.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Toggle Live Expand状态
     */
    private fun toggleLiveExpand() {
        // Both drawables are loaded up front because the branch taken depends on the current
        // label.
        val expandDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.home_ic_live_expand)
        val closeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.home_ic_live_close)

        // The expand state lives only in the label text: "展开" means the adapter shows
        // defaultLiveList, so tapping swaps in the full liveList and sets the label to "收起".
        // Tapping again restores defaultLiveList. A null LiveData value is passed as a null list.
        if (binding.tvLiveExpand.text == "展开") {
            liveAdapter.setNewData(viewModel.liveList.value?.toMutableList())
            binding.tvLiveExpand.apply {
                text = "收起"
                setCompoundDrawablesWithIntrinsicBounds(null, null, closeDrawable, null)
            }
        } else {
            liveAdapter.setNewData(viewModel.defaultLiveList.value?.toMutableList())
            binding.tvLiveExpand.apply {
                text = "展开"
                setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null)
            }
        }
    }
}
