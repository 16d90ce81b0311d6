/*
 * Shows a course introduction screen for the course id passed in the launching intent, loading its
 * data through CourseIntroViewModel and binding the result into the layout. onCreate registers the
 * page-state and course observers first, then subscribes to order-completion events so that a
 * finished purchase reloads the page, and only then starts the first load. The buy button either
 * claims an activity course through the view model or opens the order page for a normal purchase.
 * A course that is already purchased shows a dialog that leads to the detail screen. One
 * StudyTimeCache instance is handed both to the load call and to the pager adapter.
 */
package com.tellenix.ixbebex.course.intro

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.norrato.hukao.order.AppOrderManager
import com.norrato.hukao.order.OrderActivity
import com.norrato.func.shop.order.OrderParams
import com.norrato.func.shop.order.OrderType
import com.google.android.material.appbar.AppBarLayout
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ui.Dp
import com.tellenix.ui.LoadingDialog2
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.ui.dialog.ConfirmDialog
import com.tellenix.view.applyCircleOutline
import com.tellenix.view.setRadius2
import com.tellenix.view.setRoundBackground
import com.tellenix.view.setupDefaultStyle
import com.tellenix.ixbebex.course.databinding.CourseIntroActivityBinding
import com.tellenix.ixbebex.course.detail.CourseDetailActivity
import com.tellenix.ixbebex.course.detail.StudyTimeCache
import kotlin.math.abs
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * 课程介绍页
 */
class CourseIntroActivity : BaseActivity() {

    companion object {

        /**
         * Extra key written by launch and read back by courseId, so both must use this same
         * constant.
         */
        private const val COURSE_ID = "course_id"

        private const val TAG = "课程介绍页"

        @JvmStatic
        fun launch(
            context: Context,
            courseId: String
        ) {
            context.startActivity(
                Intent(
                    context,
                    CourseIntroActivity::class.java
                ).putExtra(COURSE_ID, courseId)
            )
        }
    }

    private val viewModel by viewModels<CourseIntroViewModel>()

    private val binding by lazy { CourseIntroActivityBinding.inflate(layoutInflater) }

    /**
     * Kept so onDestroy can unsubscribe; without that, order events would still call loadData
     * after the activity is gone.
     */
    private var orderSubscription: Subscription? = null

    private val courseId by lazy {
        // A missing extra falls back to "0", which is then sent to the view model like any real
        // id.
        intent.getStringExtra(COURSE_ID) ?: "0"
    }

    /**
     * A single instance is shared by every loadData call and by the pager adapter.
     */
    private val detailHelper = StudyTimeCache()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(binding)
        observeOrderSuccess()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops order events from triggering reloads on a destroyed page.
        orderSubscription?.unsubscribe()
    }

    private fun initView(binding: CourseIntroActivityBinding) =
        binding.apply {
            initAppBarListener()
            viewModel.pageState.observe(this@CourseIntroActivity) {
                // loadData is the retry action, so retrying from an error state repeats the same
                // request with the same courseId.
                pageState.showState(it, this@CourseIntroActivity::loadData)
            }
            viewModel.courseIntro.observe(this@CourseIntroActivity) {
                bindCourseInfo(binding, it)
            }
        }


    private fun observeOrderSuccess() {
        orderSubscription = AppOrderManager.getInstance(this).observeOrderInfo()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                Timber.tag(TAG).i("购买成功后，刷新页面")
                loadData()
            }
    }

    private fun loadData() {
        viewModel.loadData(courseId, detailHelper)
    }

    private fun initAppBarListener() = binding.apply {
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = abs(verticalOffset) * 1.0f / appBarLayout.totalScrollRange
            titleBar.titleTextView.alpha = alpha
        })
    }

    /**
     * Runs on every courseIntro emission, so each reload, including the one after a purchase,
     * rebuilds the pager adapter and checks again whether to show the purchased dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCourseInfo(binding: CourseIntroActivityBinding, money: CourseIntroDTO) = binding.apply {
        //有权限.去详情页面学习
        showPurchasedDialog(money)
        val courseInfo = money.courseInfo
        titleBar.setTitle(courseInfo.courseName)
        name.setText(courseInfo.courseName)
        desc.setText(courseInfo.description)
        desc.setRadius2(Dp(6f))
        viewPager.adapter = CourseIntroPagerAdapter(this@CourseIntroActivity, money, detailHelper)
        indicator.setupDefaultStyle(viewPager, CourseIntroPagerAdapter.titles)
        indicatorContainer.setRoundBackground(
            Dp(10f),
            Color.WHITE,
            false,
            true
        )
        val price = courseInfo.price
        // Only a price of exactly 0f shows the free label; any other value gets a currency prefix,
        // so 19.9f shows ￥19.9.
        binding.price.text = if (price == 0f) "免费" else "￥$price"
        customer.setOnClickListener { AppComponent.getInstance().pageNavigator.startWeChatService(it.context) }
        buyButton.applyCircleOutline()
        buyButton.setOnClickListener {
            onBuyClicked(courseInfo)
        }
    }

    private fun onBuyClicked(detail: CourseIntroDTO.CourseInfo) {
        // Activity courses are claimed directly, while all others go through the order page with
        // the Float price widened to Double.
        if (detail.isActivity) {
            requestPurchase(detail) //有活动课程
        } else {
            OrderActivity.startOrderPage(this, OrderParams(OrderType.VideoCourse, detail.productId, detail.courseName, detail.price.toDouble(), false))//正常购买
        }
    }

    private fun requestPurchase(info: CourseIntroDTO.CourseInfo) {
        val loadingDialog = LoadingDialog2(this)
        // Each click makes a new activeFeeCourse call and adds another observer to the LiveData it
        // returns.
        viewModel.activeFeeCourse(courseId).also { response ->
            response.observe(this@CourseIntroActivity) {
                // The loading dialog follows every state the response emits, before the success or
                // error branches run.
                loadingDialog.updateState(it)
                it.onSuccess { showCourseDialog(info) }
                it.onError { error -> ToastUtil.show(this, error) }
            }
        }
    }

    //显示领取成功的对话框
    private fun showCourseDialog(info: CourseIntroDTO.CourseInfo) {
        CourseSuccessDialog(this) {
            CourseDetailActivity.start(this, courseId)
            // Finishing after starting the detail page keeps Back from returning to the intro
            // screen.
            finish()
        }.showSuccess(info.courseName)
    }

    private fun showPurchasedDialog(money: CourseIntroDTO) {
        // The dialog appears only for purchased courses; confirming opens the detail page and
        // closes this screen.
        if (money.isPurchased) {
            ConfirmDialog(
                this@CourseIntroActivity,
                ConfirmDialog.DialogParams(message = "", confirmButton = "您已购课"),
                {
                    CourseDetailActivity.start(this, courseId)
                    finish()
                }
            ).show()
        }
    }
}
