/*
 * Shows a course's purchase page. onCreate reads the intent extras, asks CourseGuideDescViewModel
 * to load the guide, wires the views and then observes its LiveData. Each course detail fills the
 * title, description and price, builds a two-page ViewPager2 tied to a tab bar, and picks the buy
 * button's action from isFree and the detail flags. Free courses are opened through the view
 * model, whose result drives a toast and a loading dialog. Paid orders go through OrderPayHelper,
 * and an EventBus OrderMessage reports the result while the activity is registered between
 * onCreate and onDestroy.
 */
package com.norrato.hukao.course.coursedesc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrato.func.shop.order.OrderDoorBell
import com.norrato.func.shop.order.OrderMessage
import com.norrato.func.shop.order.OrderPayHelper
import com.norrato.func.shop.order.OrderType
import com.tellenix.ixbebex.course.intro.CourseIntroWebFragment
import com.norrato.hukao.course.entity.CourseGuideEntity
import com.norrato.hukao.course.mycourse.MyCourseDetailActivity
import com.norrato.ui.activity.base.BaseActivity
import com.norrato.view.ScalingTitleView
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.AppComponent
import com.tellenix.contract.IPageNavigator
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.course.databinding.CourseActivityCourseDescBinding

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 展示产品描述信息
 */
@Route(path = "/course/buy", name = "购买课程", extras = 1)
class CourseGuideDescActivity : BaseActivity() {

    /**
     * The tab count comes from this list, while DescPagerAdapter hard-codes two pages, so the two
     * must stay in step.
     */
    val tabTitles = listOf("课程介绍", "课程内容")

    /**
     * 产品Id
     */
    @JvmField
    @Autowired(desc = "产品Id", name = "id", required = true)
    var productId: String = ""

    /**
     * When true, the price reads "免费" and the buy button opens the course through the view model
     * instead of paying.
     */
    @JvmField
    @Autowired(desc = "是不是免费课程", name = "is_free", required = true)
    var isFree: Boolean = false

    /**
     * Passed to viewModel.openCourse when a free course is opened.
     */
    @JvmField
    @Autowired(desc = "免费课的类型，是公开课还是精华课", name = "free_type", required = true)
    var freeType: String = ""

    /**
     * Passed to openCourse and to MyCourseDetailActivity.start.
     */
    @JvmField
    @Autowired(desc = "免费课的类型，是公开课还是精华课", name = "product_type", required = true)
    var productType: String = ""

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use sees the
     * same views.
     */
    private val bindingHolder = lazy { CourseActivityCourseDescBinding.inflate(layoutInflater) }
    private val binding: CourseActivityCourseDescBinding
        get() = bindingHolder.value

    private val viewModelHolder: Lazy<CourseGuideDescViewModel> =
        lazy {
            // Scoped to this activity, so the loaded detail outlives configuration changes.
            ViewModelProviders.of(this).get(CourseGuideDescViewModel::class.java)
        }
    private val viewModel: CourseGuideDescViewModel
        get() = viewModelHolder.value

    /**
     * Resolved only on the first tap on the service button.
     */
    private val pageNavigatorHolder: Lazy<IPageNavigator> = lazy {
        AppComponent.obtain(this)
            .getPageNavigator()

    }

    private val pageNavigator: IPageNavigator
        get() = pageNavigatorHolder.value

    @SuppressLint("SetTextI18n")
    private fun observeState() {
        viewModel.viewStateLiveData.observe(this) {
            // The state layout switches between its loading, error and content views; its reload
            // listener calls loadGuide again.
            binding.stateFrameLayout.showViewState(it)
        }

        // Every emission builds a new pager adapter, so both pages are recreated. A price of 99
        // shows as "￥99" unless isFree.
        viewModel.courseGuideDetailLiveData.observe(this) {
            binding.tvCourseTitle.text = it.name
            binding.tvCourseDesc.text = it.memo
            binding.tvCurrentPrice.text = if (isFree) "免费" else "￥${it.price}"
            binding.viewPager2.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = DescPagerAdapter(it.courseDescUrl, this@CourseGuideDescActivity)
            }
            bindBuyButton(it)
        }

        // The pair holds a loading flag first and a message second. For (false, "开通成功"), a toast
        // appears, the button becomes "开始上课" and the dialog closes. That button text is what the
        // free-course click handler checks.
        viewModel.openResultLiveData.observe(this) {
            //若收到课程开通结果
            if (!TextUtils.isEmpty(it.second)) {
                ToastUtil.show(this, it.second)
                if (it.second == "开通成功") {
                    binding.btnBuy.text = "开始上课"
                }
            }
            if (it.first) showLoadingDialog() else dismissLoading()
        }
    }

    private fun initTabs() {
        binding.tabLayout.apply {
            val commonNavigator = CommonNavigator(this@CourseGuideDescActivity)

            commonNavigator.isFollowTouch = false
            commonNavigator.isEnablePivotScroll = false
            commonNavigator.isSmoothScroll = false
            // Adjust mode spreads the titles across the bar's width, and the navigator does not
            // follow the finger or scroll on its own.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabTitles.size

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws a fixed 25dp line instead of one matching the title
                        // width. dip2px converts dp to pixels for this screen.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = UIUtil.dip2px(this@CourseGuideDescActivity, 3.0).toFloat()
                        lineWidth = UIUtil.dip2px(this@CourseGuideDescActivity, 25.0).toFloat()
                        roundRadius = UIUtil.dip2px(this@CourseGuideDescActivity, 2.0).toFloat()
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                        setColors(Color.parseColor("#8775f7"))
                    }
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                    ScalingTitleView(this@CourseGuideDescActivity, 15f, 15f, false, false).apply {
                        text = tabTitles[index]
                        normalColor = Color.parseColor("#303030")
                        // Both colors are the same, so the text does not change on selection and
                        // only the line marks the current tab.
                        selectedColor = Color.parseColor("#303030")
                        setOnClickListener {
                            // A title tap only moves the pager. The page callback below then moves
                            // the indicator.
                            binding.viewPager2.currentItem = index
                        }
                    }

            }
            setNavigator(commonNavigator)

        }
        // Forwards the pager's scroll and selection events to the tab bar; without this, the
        // indicator would not follow swipes.
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.onPageSelected(position)
            }
        })

    }


    private fun setupViews() {
        initTabs()
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.stateFrameLayout.setOnReloadListener {
            // A reload retries with the same productId.
            viewModel.loadGuide(productId)
        }

        binding.tvService.setOnClickListener {
            pageNavigator.startWeChatService(this)
        }
    }


    inner class DescPagerAdapter(private val linkUrl: String, activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 is the web intro for courseDescUrl. Any other position, which with two
            // items is only 1, gets the content list.
            when (position) {
                0 -> return CourseIntroWebFragment(linkUrl)
            }

            return CourseContentFragment.newInstance()
        }
    }

    /**
     * Picks the button's action in order: isFree first, then the when branches, where the first
     * true one wins. For example, goumaiV2 true, isEffective false and goumai true lead to
     * payment. The order is built from the LiveData value that the calling observer has just
     * received.
     */
    private fun bindBuyButton(detailEntity: CourseGuideEntity.Detail) {

        val detail = viewModel.courseGuideDetailLiveData.value!!
        // The last argument is true when either isshu or isxiti is set.
        val orderDoorBell = OrderDoorBell(
            OrderType.VideoCourse,
            detail.id.toString(),
            detail.name,
            detail.price,
            detail.isshu || detail.isxiti
        )
        if (isFree) {
            setBuyEnabled(true)
            binding.btnBuy.setOnClickListener {
                // After a successful open, the text is "开始上课", so a second tap goes to the course
                // instead of opening it again.
                if (binding.btnBuy.text == "开始上课") {
                    MyCourseDetailActivity.start(this, productId, productType)
                    // Closes this page behind the newly started course page.
                    onBackPressed()
                } else viewModel.openCourse(freeType, productType)

            }
            return
        }

        when {
            // This branch covers servers without goumaiV2, where goumai alone decides between
            // paying and the customer-service toast.
            !detailEntity.goumaiV2 -> {
                setBuyEnabled(true)
                //旧版本的服务器返回的购买接口
                if (detailEntity.goumai) {
                    binding.btnBuy.setOnClickListener {
                        OrderPayHelper.pay(this, orderDoorBell)
                    }
                } else {
                    binding.btnBuy.setOnClickListener {
                        ToastUtil.show(this, "请咨询客服购买课程")
                    }
                }
            }
            // Checked only when goumaiV2 is true. When isEffective() holds, the button goes
            // straight to the course.
            detailEntity.isEffective() -> {
                setBuyEnabled(true)
                binding.btnBuy.text = "开始上课"
                binding.btnBuy.setOnClickListener {
                    MyCourseDetailActivity.start(this, productId, productType)
                    onBackPressed()
                }
            }
            detailEntity.goumai -> {
                setBuyEnabled(true)
                binding.btnBuy.setOnClickListener {
                    OrderPayHelper.pay(this, orderDoorBell)
                }
            }
            else -> {
                // The button is disabled here, unlike the older-server case, where it stays
                // enabled and shows the toast.
                setBuyEnabled(false)
                binding.btnBuy.setOnClickListener {
                    ToastUtil.show(this, "请咨询客服购买课程")
                }
            }
        }
    }

    private fun setBuyEnabled(buyEnabled: Boolean) {
        binding.btnBuy.isEnabled = buyEnabled
    }


    /**
     * Kept so repeated loading states reuse one dialog and dismissLoading can close it.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun showLoadingDialog() {
        // Guards against stacking a second dialog while one is still showing.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = LoadingDialog.show(this, "正在开通课程...")
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        // Cleared so that the next loading state creates a new dialog.
        loadingDialog = null
    }

    /**
     * Delivered on the main thread, so the dialog can be built directly. Orders of any type other
     * than VideoCourse are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderMessage(orderMessage: OrderMessage) {
        if (orderMessage.orderType == OrderType.VideoCourse) {
            Log.i("支付相关---------->>", "课程会员支付成功")
            // Not cancelable, so only OK leaves the dialog, and it opens the course and closes
            // this page.
            AlertDialog.Builder(this)
                .setMessage("购买成功,进入听课")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    MyCourseDetailActivity.start(this, productId, productType)
                    onBackPressed()
                }
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because binding inflates the views that everything below uses.
        setContentView(binding.root)
        // Paired with unregister in onDestroy; a missing pair would leave EventBus holding this
        // activity.
        EventBus.getDefault().register(this)
        // Re-reads the extras directly. A missing id here becomes "0", while the injector stores
        // an empty string.
        productId = intent.getStringExtra("id") ?: "0"
        isFree = intent.getBooleanExtra("is_free", false)
        freeType = intent.getStringExtra("free_type") ?: ""
        productType = intent.getStringExtra("product_type") ?: ""

        // Loading starts before the observers exist. LiveData hands its latest value to a new
        // observer, so an early result is not lost.
        viewModel.loadGuide(productId)
        setupViews()
        observeState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops order messages once the activity is gone.
        EventBus.getDefault().unregister(this)
    }
}
