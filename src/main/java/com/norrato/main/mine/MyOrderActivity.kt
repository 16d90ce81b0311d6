/*
 * Shows the user's course orders for one product type in a list with loading, empty, content and
 * network-error states. onCreate reads the product type from the app info bridge, wires the
 * toolbar and reload action, and calls loadOrders. loadOrders fetches courses on the io scheduler,
 * joins the paid and overdue lists, and hands the result to showOrders or showLoadError on the
 * main thread. One disposable is kept, disposed before each reload and on destroy. The inner
 * adapter styles each row as valid or expired by its status and opens course details only for
 * valid rows.
 */
package com.norrato.main.mine

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.api.ApiFactory
import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.main.classcourse.entity.MyCourse
import com.norrato.main.classcourse.entity.MyCourseItemData
import com.norrato.main.databinding.HomeActivityMyOrderBinding
import com.norrato.main.databinding.HomeItemCourseOrderBinding
import com.norrato.ui.activity.base.BaseActivity
import com.norrato.util.ListUtils
import com.oblelio.views.StateFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.entity.HttpResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyOrderActivity : BaseActivity() {

    private val binding: HomeActivityMyOrderBinding by lazy {
        HomeActivityMyOrderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set before loadOrders runs, because the request and the adapter's detail navigation both
        // read it.
        productType = AppComponent.obtain(this).appInfoBridge.productInfo.productType

        setupViews()
        loadOrders()
    }

    private var productType = ""

    private fun setupViews() {
        binding.toolBar.setNavigationOnClickListener(this::onBackClicked)
        binding.stateFrameLayout.setOnReloadListener(this::onReloadClicked)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onReloadClicked(view: View?) {
        loadOrders()
    }

    private fun loadOrders() {
        // Drops any request still running, so a reload cannot be overwritten later by an older
        // response.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.LOADING)
        disposable =
            ApiFactory.createCourseApi().getMyCourses(productType)
                .subscribeOn(Schedulers.io())
                .flatMap(this::toOrderList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOrders, this::showLoadError)
    }

    /**
     * Puts paid courses first and overdue ones after, each in server order; for example, 2 paid
     * and 1 overdue give a 3-item list with the overdue one last.
     */
    private fun toOrderList(result: HttpResult<MyCourse>): ObservableSource<MutableList<MyCourseItemData>> {
        val data: MutableList<MyCourseItemData> = ArrayList()
        // A null data body throws at the following line, and RxJava routes that error to
        // showLoadError.
        val myCourse = result.data as MyCourse?
        data.addAll(myCourse!!.isPayList)
        data.addAll(myCourse.overdueList)
        return Observable.just(data)
    }

    private fun showOrders(data: MutableList<MyCourseItemData>) {
        // An empty merged list shows the empty state and leaves the adapter's previous items
        // untouched.
        if (ListUtils.isEmpty(data)) {
            binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.EMPTY)
        } else {
            binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.CONTENT)
            adapter.setNewInstance(data)
        }
    }

    private fun showLoadError(throwable: Throwable) {
        // Every failure, including a failed merge, is shown as the network-error state.
        this.binding.stateFrameLayout.showViewState(StateFrameLayout.ViewState.NET_ERROR)
    }

    private var disposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private val adapter: OrderAdapter by lazy { OrderAdapter() }

    /**
     * Inner class, so rows can read the activity's productType when opening course details.
     */
    inner class OrderAdapter :
        BaseViewBindingAdapter<HomeItemCourseOrderBinding, MyCourseItemData>() {

        override fun convert(holder: VBViewHolder<HomeItemCourseOrderBinding>, item: MyCourseItemData) {
            val version = holder.viewBinding

            // Only status 1 counts as valid; any other value is styled and handled as expired.
            val valid = item.status == 1
            version.clItem.setOnClickListener { view: View? ->
                if (valid) {
                    AppComponent.obtain(version.root.context).pageNavigator
                        .startMyCourseDetails(version.root.context, item.price_id.toString(), productType)
                } else {
                    ToastUtil.show(version.root.context, "课程已过期")
                }
            }
            // The button behaves exactly like tapping the whole row.
            version.btnInto.setOnClickListener { view: View? ->
                if (valid) {
                    AppComponent.obtain(version.root.context).pageNavigator
                        .startMyCourseDetails(version.root.context, item.price_id.toString(), productType)
                } else {
                    ToastUtil.show(version.root.context, "课程已过期")
                }
            }
            version.viewLineBottom.visibility =
                if (data.size - 1 == getItemPosition(item)) View.VISIBLE else View.GONE
            version.tvStatus.text = if (valid) "有效" else "过期"
            version.tvStatus.setTextColor(if (valid) Color.parseColor("#202020") else Color.parseColor("#b5b5b5"))
            version.tvCourseStatus.setTextColor(if (valid) Color.parseColor("#303030") else Color.parseColor("#b5b5b5"))
            version.tvTitle.text = item.name
            version.tvTitle.setTextColor(if (valid) Color.parseColor("#303030") else Color.parseColor("#b5b5b5"))
            version.tvDesc.setTextColor(if (valid) Color.parseColor("#909090") else Color.parseColor("#b5b5b5"))

            version.tvDesc.text = item.memo
            if (valid) {
                (version.btnInto.background as QMUIRoundButtonDrawable).setBgData(
                    ColorStateList.valueOf(Color.parseColor("#7250FF"))
                )
                (version.btnInto.background as QMUIRoundButtonDrawable).setStrokeData(
                    1,
                    ColorStateList.valueOf(Color.parseColor("#7250FF"))
                )
                version.btnInto.setTextColor(Color.WHITE)
            } else {
                (version.btnInto.background as QMUIRoundButtonDrawable).setBgData(
                    ColorStateList.valueOf(Color.WHITE)
                )
                (version.btnInto.background as QMUIRoundButtonDrawable).setStrokeData(
                    1,
                    ColorStateList.valueOf(Color.parseColor("#B5B5B5"))
                )
                version.btnInto.setTextColor(Color.parseColor("#b5b5b5"))
            }
        }
    }

    companion object {
        private const val EXTRA_PRODUCT_TYPE = "product_type"

        fun start(
            context: Context,
            productType: String,
        ) {
            // Builds an explicit intent to this activity, puts the product type under
            // EXTRA_PRODUCT_TYPE, and starts it from the given context.
            val intent = Intent(context, MyOrderActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_TYPE, productType)
            context.startActivity(intent)
        }
    }
}
