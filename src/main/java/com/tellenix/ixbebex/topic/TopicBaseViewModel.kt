/*
 * Base view model for topic screens that turns three outside signals into abstract callbacks for
 * subclasses. Local broadcasts for resource changes and page destruction call onResourceChanged
 * and onPageDestroy. Each user-or-product emission from the app info bridge calls reload on the
 * main thread. EventBus order messages of the two topic order types call onOrderTypeChanged. Every
 * registration is made in init and undone in onCleared, so callbacks can start as soon as the
 * object is built and stop once it is cleared.
 */
package com.tellenix.ixbebex.topic

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.util.Pair
import androidx.lifecycle.AndroidViewModel
import com.norrato.func.shop.order.OrderMessage
import com.norrato.func.shop.order.OrderType
import com.tellenix.contract.AppComponent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * 有章节练习和真题练习公共处理逻辑提出到这里
 *
 */
abstract class TopicBaseViewModel(application: Application) : AndroidViewModel(application) {
    // 本地资源变更
    abstract fun onResourceChanged()

    // EventBus onOrderTypeChanged(OrderType.TopicLib)    注意订单同步后，重新请求数据
    // EventBus onOrderTypeChanged(OrderType.AccurateTopic)
    abstract fun onOrderTypeChanged(orderType: OrderType)

    // 页面被销毁(即将离开页面)
    abstract fun onPageDestroy()

    // 重新加载数据(用户登录、产品切换都需要重新加载数据)
    abstract fun reload()

    /**
     * Forwards any broadcast matching RESOURCE_CHANGE_ACTION to the subclass; the intent's extras
     * are not read.
     */
    private val resourceChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onResourceChanged()
        }
    }
    private val pageDestroyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onPageDestroy()
        }
    }

    /**
     * Kept so onCleared can end the user and product stream subscription made in init.
     */
    private var subscription: Subscription? = null

    init {
        LocalBroadcastManager.getInstance(application).apply {
            registerReceiver(
                resourceChangeReceiver,
                IntentFilter(RESOURCE_CHANGE_ACTION)
            )
            registerReceiver(pageDestroyReceiver, IntentFilter(PAGE_DESTROY_ACTION))
        }

        // observeOn moves each emission to the main thread before reload runs.
        AppComponent.obtain(application).appInfoBridge.observeUserAndProduct()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onUserProductObserved)
            .also { subscription = it }

        EventBus.getDefault().register(this)
    }

    /**
     * The emitted user and product values are ignored; any change of either one triggers a full
     * reload.
     */
    private fun onUserProductObserved(r: Pair<com.tellenix.contract.communicate.IUserInfoManager.IUserInfo, com.tellenix.contract.communicate.IProductInfoManager.IProductInfo>) {
        reload()
    }

    @Subscribe
    fun onOrderMessage(order: OrderMessage) {
        // Only AccurateTopic and TopicLib orders reach subclasses; other order types are dropped
        // here.
        if (order.orderType == OrderType.AccurateTopic || order.orderType == OrderType.TopicLib) {
            onOrderTypeChanged(order.orderType)
        }
    }


    /**
     * Undoes each registration from init; any left in place would keep this view model reachable
     * from the broadcast manager, the stream or EventBus after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        LocalBroadcastManager.getInstance(getApplication()).apply {
            unregisterReceiver(resourceChangeReceiver)
            unregisterReceiver(pageDestroyReceiver)
        }

        subscription?.unsubscribe()

        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val RESOURCE_CHANGE_ACTION = "topic_resource_change"
        private const val PAGE_DESTROY_ACTION = "topic_page_destroy"
    }
}
