/*
 * Shows the price of a topic-bank VIP for one product type and starts an order for it. onCreate
 * reads the type from the launching intent, registers with EventBus, and calls loadPrice.
 * loadPrice fetches the price on an IO thread, then switches the state layout on the main thread
 * between loading, content, network-error and other-error views. The loaded price is kept in
 * selectedPrice, which the buy button uses to build the order. An order message of the TopicLib
 * type closes the page, and onDestroy cancels any pending request and unregisters.
 */
package com.norrato.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.network.api.ApiFactory
import com.norrato.func.shop.order.OrderMessage
import com.norrato.func.shop.order.OrderParams
import com.norrato.func.shop.order.OrderType
import com.norrato.main.databinding.HomeActivityTopicVipDescBinding
import com.norrato.main.entity.TopicPriceEntity
import com.norrato.ui.activity.base.BaseActivity
import com.oblelio.views.StateFrameLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import order.OrderStarter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import catalog.ProductCatalog

class TopicVipDescActivity : BaseActivity() {

    /**
     * Inflated on first access; onCreate touches it first through setContentView, after
     * layoutInflater is available.
     */
    private val bindingLazy by lazy { HomeActivityTopicVipDescBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy

    private var disposable: Disposable? = null
    /**
     * Becomes the empty string when the intent lacks the extra, and that value is sent to the
     * price API unchanged.
     */
    private var productType: String = ""
    /**
     * Null until a response carries a price; it is set only in onPriceLoaded.
     */
    private var selectedPrice: TopicPriceEntity.Price? = null

    /** 价格接口成功，更新价格数据和 UI */
    private fun onPriceLoaded(topicPrice: TopicPriceEntity) {
        val price = topicPrice.price
        // A successful response without a price shows the other-error state instead of content.
        if (price == null) {
            binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.OTHER_ERROR)
        } else {
            selectedPrice = price
            binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.CONTENT)
            binding.tvPrice.text = "￥${price.price}"
        }
    }

    /**
     * 价格接口请求失败
     */
    private fun onPriceLoadFailed(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.NET_ERROR)
    }

    /** 根据当前页面状态加载价格信息 */
    private fun loadPrice() {
        // Cancels an earlier request first, so a late response from a previous load cannot
        // overwrite the state shown for a reload.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.LOADING)
        // The subscription is stored so the next loadPrice or onDestroy can cancel it.
        disposable = ApiFactory.createPriceApi()
            .getTopicPrice(productType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onPriceLoaded,
                this::onPriceLoadFailed
            )
    }

    private fun bindListeners() {
        binding.toolBar.setNavigationOnClickListener(this::onBackClicked)
        binding.stateFrameLayout.setOnReloadListener(this::onReloadClicked)
        binding.btnBuy.setOnClickListener(this::onBuyClicked)
    }

    // region 事件响应函数

    // 点击了返回按钮
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    // 点击了重试按钮
    private fun onReloadClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        loadPrice()
    }

    // 点击了购买按钮
    private fun onBuyClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // The order name is the catalog name for this type followed by the 题库VIP suffix.
        val productName = ProductCatalog.findByType(productType).productName + "题库VIP"
        OrderStarter.start(
            this, OrderParams(
                OrderType.TopicLib,
                selectedPrice!!.id.toString(),
                productName,
                selectedPrice!!.price,
                false
            )
        )
    }
    // endregion

    // region 订单支付成功EventBus事件处理

    /**
     * 题库会员支付成功后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderMessage(message: OrderMessage) {
        // Messages for other order types are ignored, so unrelated payments leave the page open.
        if (message.orderType === OrderType.TopicLib) {
            Log.i("支付相关---------->>", "题库会员支付成功")
            finish()
        }
    }

    // endregion

    // region 生命周期函数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registration comes before the first request and lasts until onDestroy, so a payment
        // result is received whenever it arrives.
        EventBus.getDefault().register(this)
        productType = intent.getStringExtra(EXTRA_PRODUCT_TYPE) ?: ""
        // 页面初始化：加载价格信息，初始化事件监听
        loadPrice()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        EventBus.getDefault().unregister(this)
    }

    // endregion

    companion object {

        /**
         * This key is shared by start, which writes the extra, and onCreate, which reads it back.
         */
        private const val EXTRA_PRODUCT_TYPE = "productType"

        /**
         * 启动题库VIP介绍页面
         */
        fun start(context: Context, productType: String) {
            val intent = Intent(context, TopicVipDescActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_TYPE, productType)
            context.startActivity(intent)
        }
    }
}
