/*
 * Runs the home screen. onCreateView inflates the binding, creates a fragment-scoped HomeViewModel
 * and subscribes it to user and product info. onViewCreated then wires the click and refresh
 * listeners and observes the view model's LiveData to fill the product name, banner, live
 * schedule, course guide list and load state. The live list starts with a default subset, and
 * tvMoreLive switches it to the full list and back. Topic entries pass integer type codes to
 * openTopicActivity, and the mock exam and past-year entries open only for VIP users. Screens
 * outside this module are reached through the page navigator and app info bridge from
 * AppComponent.
 */
package com.norrato.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.norrato.global.UserInfoManager
import com.norrato.main.R
import com.norrato.main.classcourse.entity.LiveStatus
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.databinding.HomeMainFragmentBinding
import com.norrato.main.entity.BannerItem
import com.norrato.main.entity.CourseGuidePageData
import com.norrato.ui.fragment.base.BaseFragment
import com.oblelio.views.StateFrameLayout
import com.squareup.picasso.Picasso
import com.tellenix.contract.AppComponent
import com.tellenix.contract.IESUriHandler
import com.tellenix.contract.IPageNavigator
import com.tellenix.contract.communicate.IAppInfoBridge
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ixbebex.live.live.LiveActivity
import com.tellenix.ixbebex.topic.accurate.AccurateActivity
import com.tellenix.ixbebex.topic.chapter.ChapterPracticeActivity
import com.tellenix.ixbebex.topic.exam.MockExamActivity
import com.tellenix.ixbebex.topic.history.HistoryExamActivity
import com.tellenix.ixbebex.topic.wrong.TopicWrongPreViewActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/** 刷题入口类型 */
private const val TYPE_CHAPTER  = 1   // 章节练习
/**
 * Only openTopicActivity reads these codes, and a value outside 1 to 5 matches no branch there, so
 * the tap does nothing.
 */
private const val TYPE_MOCK     = 2   // 模拟考试
private const val TYPE_ACCURATE = 3   // 精准练习
private const val TYPE_WRONG    = 4   // 错题
private const val TYPE_HISTORY  = 5   // 历年真题

private const val SAMPLE_CODE = "123456"

class HomeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any access before that, including from a click listener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeMainFragmentBinding

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it and its LiveData
     * outlive recreated views.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * Lazy because liveClickListener is declared further down. An eager initializer would run
     * before that property is set and would hand the adapter a null listener.
     */
    private val liveAdapter: LiveItemAdapter by lazy { LiveItemAdapter(liveClickListener) }

    private val courseGuideAdapter: CourseGuideAdapter by lazy { CourseGuideAdapter(courseGuideClickListener) }

    /**
     * Both lazies call requireContext on first use, so that first use must happen while the
     * fragment is attached. The result is cached after that.
     */
    private val pageNavigator: IPageNavigator by lazy { AppComponent.obtain(requireContext()).pageNavigator }
    private val appInfoBridge: IAppInfoBridge by lazy { AppComponent.obtain(requireContext()).appInfoBridge }


    companion object {
        /**
         * The arguments bundle stays empty, so the fragment reads no arguments.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Playing back the cases: with permission and LIVING, it opens the live screen with no toast.
     * With PLAY_BACK_READY it does nothing. PLAY_BACK_PREPARING shows a preparing toast, and any
     * other status shows a not-started toast. Without permission it shows the no-permission toast
     * whatever the status.
     */
    private val liveClickListener = object : (TimeTable) -> Unit {
        override fun invoke(timeTable: TimeTable) {
            val toastStr: String = if (timeTable.hasPermission()) {
                when (timeTable.liveStatus) {
                    LiveStatus.LIVING -> {
                        openLiveActivity(timeTable)
                        // This return leaves invoke, so the toast below is skipped.
                        return
                    }
                    LiveStatus.PLAY_BACK_PREPARING -> {
                        "回放准备中..."
                    }
                    LiveStatus.PLAY_BACK_READY -> {
                        return
                    }
                    else -> {
                        "直播未开始"
                    }
                }
            } else {
                "您还没有权限观看~"
            }
            ToastUtil.show(requireContext(), toastStr)
        }
    }

    /**
     * This listener is passed to CourseGuideAdapter. A "free" course opens the free guide with
     * mode "essenceClass" when freeVip is "1" and "openClass" otherwise. Any other courseType,
     * null included, opens the regular guide page.
     */
    private val courseGuideClickListener = object : (CourseGuidePageData.ListItem) -> Unit {
        override fun invoke(listItem: CourseGuidePageData.ListItem) {
            if (listItem.courseType == "free") {
                pageNavigator.startFreeCourseGuideDesc(
                    requireContext(),
                    listItem.id.toString(),
                    true, if (listItem.freeVip == "1") "essenceClass" else "openClass",
                    appInfoBridge.productInfo.productType
                )
            } else {
                pageNavigator.startCourseGuideDesc(requireContext(), listItem.id.toString(), appInfoBridge.productInfo.productType)
            }

        }
    }


    /**
     * Each branch starts a different topic activity, and a type with no branch is ignored.
     */
    private fun openTopicActivity(typeInt: Int, productType: String) {
        when (typeInt) {
            TYPE_CHAPTER  -> ChapterPracticeActivity.start(requireContext())
            TYPE_MOCK     -> MockExamActivity.start(requireContext())
            TYPE_ACCURATE -> AccurateActivity.launch(requireContext())
            TYPE_WRONG    -> TopicWrongPreViewActivity.start(requireContext())
            TYPE_HISTORY  -> HistoryExamActivity.start(requireContext())
        }
    }


    fun openLiveActivity(timeTable: TimeTable) {
        LiveActivity.start(requireContext(), timeTable.id.toString())
    }

    /**
     * The toggle keeps its state only in the text of tvMoreLive. If the text equals the expand
     * label, the adapter gets a copy of the full liveList and the label flips to collapse.
     * Otherwise it gets a copy of defaultLiveList and flips back. A null LiveData value is passed
     * on as null.
     */
    private fun toggleMoreLive() {
        val open = ContextCompat.getDrawable(requireContext(), R.drawable.home_main_ic_live_expand)
        val close = ContextCompat.getDrawable(requireContext(), R.drawable.home_main_ic_live_close)
        if (binding.tvMoreLive.text == "查看更多直播") {
            liveAdapter.setNewInstance(viewModel.liveList.value?.toMutableList())
            binding.tvMoreLive.text = "收起更多直播"
            binding.tvMoreLive.setCompoundDrawablesWithIntrinsicBounds(null, null, close, null)
        } else {
            liveAdapter.setNewInstance(viewModel.defaultLiveList.value?.toMutableList())
            binding.tvMoreLive.text = "查看更多直播"
            binding.tvMoreLive.setCompoundDrawablesWithIntrinsicBounds(null, null, open, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, so the past-year label is recomputed each time the fragment comes back
        // into view.
        binding.tvYearsTopic.text = YearsTopicUtils.getYearsTopicString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = HomeMainFragmentBinding.inflate(inflater, container, false)
        // 初始化VM
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        //订阅用户和产品信息
        viewModel.subscribeUserAndProduct()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 订阅viemodel中的变化
        bindListeners()
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again when the view is recreated.
        bindViewModelObservers()
    }

    private fun bindViewModelObservers() {
        viewModel.productInfo.observe(viewLifecycleOwner) {
            binding.tvProductType.text = it.productName
        }
        // Any state other than LOADING, such as content, error or empty, stops the pull-to-refresh
        // indicator.
        viewModel.viewState.observe(viewLifecycleOwner) {
            binding.stateFrameLayout.showViewState(it)
            //关闭刷新
            if (it != StateFrameLayout.ViewState.LOADING){
                binding.refreshLayout.finishRefresh()
            }
        }
        // Each true value also resets the toggle label and icon to the expand state, so the toggle
        // starts collapsed.
        viewModel.needShowExpand.observe(viewLifecycleOwner){
            binding.tvMoreLive.visibility = if (it) View.VISIBLE else View.GONE
            if (it){
                binding.tvMoreLive.text = "查看更多直播"
                binding.tvMoreLive.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(requireContext(), R.drawable.home_main_ic_live_expand),null)
            }
        }
        // A new full list hides the toggle.
        viewModel.liveList.observe(viewLifecycleOwner) {
            binding.tvMoreLive.visibility = View.GONE
        }
        //默认显示的直播
        viewModel.defaultLiveList.observe(viewLifecycleOwner) {
            // The section is hidden when the default list is empty, and the adapter still receives
            // the empty copy.
            binding.liveLayout.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            liveAdapter.setNewInstance(it?.toMutableList())
        }

        // In the emitted pair, first is the banner load state and second is the image list. Each
        // emission configures the banner again with a new adapter, indicator and lifecycle
        // observer.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            binding.bannerStateView.showViewState(it.first)
            binding.banner.apply {
                addBannerLifecycleObserver(viewLifecycleOwner)
                setBannerRound(15f)
                setIndicator(CircleIndicator(requireContext()))
                var data = it.second
                setAdapter(object : BannerImageAdapter<BannerItem>(data) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        bannerItem: BannerItem,
                        position: Int,
                        size: Int
                    ) {
                        holder.run {
                            // Picasso loads each image, and the placeholder image covers both
                            // loading and failure.
                            Picasso.with(requireContext()).load(bannerItem.imageUrl)
                                .placeholder(R.drawable.home_main_iv_banner_place_holder)
                                .error(R.drawable.home_main_iv_banner_place_holder).into(imageView)
                        }
                    }
                })
                // 绑定点击事件
                setOnBannerListener { data, position ->
                    val iesUriHandler = ARouter.getInstance().navigation(IESUriHandler::class.java)
                    // The handler is looked up through ARouter on each tap, and the clicked item
                    // must be a BannerItem for the cast to hold.
                    iesUriHandler.start(requireContext(), (data as BannerItem).linkUrl)
                }
            }
        }


        // Hidden when the list is empty. The adapter gets a mutable copy of the list.
        viewModel.courseGuideList.observe(viewLifecycleOwner) {
            binding.courseGuideLayout.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            courseGuideAdapter.setNewInstance(it?.toMutableList())
        }

    }

    private fun bindListeners() {

        binding.tvProductType.setOnClickListener {
            // Opens the product switch page for the current product type.
            AppComponent.obtain(requireContext()).pageNavigator.startProductChange(requireContext(), appInfoBridge.productInfo.productType)
        }
        // banner数据的点击状态
        binding.bannerStateView.setOnReloadListener {
            // Retries only the banner, separate from the live and course guide retry below.
            viewModel.loadBanner()
        }
        //下面live数据的点击事件
        binding.stateFrameLayout.setOnReloadListener {
            viewModel.loadLiveAndCourseGuide()
        }

        binding.liveRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = liveAdapter
        }

        binding.courseGuideRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = courseGuideAdapter
        }
        //展开/收起更多直播
        binding.tvMoreLive.setOnClickListener {
            toggleMoreLive()
        }
        //下拉刷新数据
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh stops once viewState leaves LOADING.
            viewModel.refreshData()
        }
        //绑定topic相关的点击事件
        binding.tvChapterPractice.setOnClickListener { openTopicActivity(TYPE_CHAPTER, appInfoBridge.productInfo.productType) }
        binding.tvSmartTest.setOnClickListener {
            // VIP status is read from UserInfoManager at tap time, so a change made on another
            // screen applies at once. Non-VIP users go to the VIP description page instead.
            if (UserInfoManager.userInfo.isVip){
                openTopicActivity(TYPE_MOCK, appInfoBridge.productInfo.productType)
            }else{
                TopicVipDescActivity.start(requireContext(), appInfoBridge.productInfo.productType)
            }
        }
        binding.tvYearsTopic.setOnClickListener {
            if (UserInfoManager.userInfo.isVip){
                openTopicActivity(TYPE_HISTORY, appInfoBridge.productInfo.productType)
            }else{
                TopicVipDescActivity.start(requireContext(), appInfoBridge.productInfo.productType)
            }

        }
        binding.tvYaTi.setOnClickListener { openTopicActivity(TYPE_ACCURATE, appInfoBridge.productInfo.productType) }
        binding.tvWrongTopic.setOnClickListener { openTopicActivity(TYPE_WRONG, appInfoBridge.productInfo.productType) }
        // This item click listener always opens the regular guide page, even for free courses.
        courseGuideAdapter.setOnItemClickListener { adapter, _, position ->
            val it = adapter.data[position] as CourseGuidePageData.ListItem
            pageNavigator.startCourseGuideDesc(requireContext(), it.id.toString(), appInfoBridge.productInfo.productType)
        }
    }
}
