/*
 * Renders the signed-in user's profile page and routes its menu rows to other screens. When the
 * view is created, it binds the current user info, registers a listener that rebinds on every
 * change, and starts following the shared activity-scoped ViewModel's product type. The listener
 * and any pending cache-size query are released when the view is destroyed, because both write
 * through the binding. The cache size is recomputed on each resume and after a cache clear. Disk
 * work runs off the main thread and its results are posted back to it.
 */
package com.norrato.main.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrato.contract.constant.ProductEntity
import com.norrato.global.UserInfo
import com.norrato.global.UserInfoManager
import com.norrato.global.UserInfoManager.UserInfoChangeListener
import com.norrato.hukao.other.AboutActivity
import com.norrato.hukao.other.ComplaintFeedbackActivity
import com.norrato.hukao.user.cancel.UserCancelActivity
import com.norrato.hukao.user.login.LoginActivity
import com.norrato.hukao.user.userinfo.UserInfoActivity
import com.norrato.main.MainDataVM
import com.norrato.main.R
import com.norrato.main.databinding.HomeMineFragmentBinding
import com.norrato.ui.fragment.base.BaseFragment
import com.norrato.util.CacheManager
import com.squareup.picasso.Picasso
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.AppExecutors
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MineFragment : BaseFragment() {

    private lateinit var binding: HomeMineFragmentBinding
    private lateinit var mainDataVM: MainDataVM

    /**
     * Starts empty and stays empty until the ViewModel first emits a product, so an order screen
     * opened before then gets an empty string.
     */
    private var productType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeMineFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onViewCreated, so user-info changes stop reaching
        // bindUserInfo once the binding's views are gone.
        UserInfoManager.getInstance(requireContext()).removeUserInfoChangeListener(userInfoListener)
        cancelCacheSizeJob()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the size also reflects cache changes made on other screens.
        refreshCacheSize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userInfoManager = UserInfoManager.getInstance(requireContext())
        mainDataVM = ViewModelProvider(requireActivity()).get(
            MainDataVM::class.java
        )

        userInfoManager.addUserInfoChangeListener(userInfoListener)
        // Binds the current state right away, because the listener only fires on later changes.
        bindUserInfo(userInfoManager.userInfo)

        mainDataVM.product.observe(
            viewLifecycleOwner, this::updateProductType
        )

        bindClicks(binding)
    }

    private fun bindClicks(binding: HomeMineFragmentBinding) {
        binding.headerGroup.setOnClickListener(this::openUserInfo)
        binding.consultService.setOnClickListener(this::openWeChatService)
        binding.myOrder.setOnClickListener(this::openMyOrder)
        binding.feedback.setOnClickListener(this::openFeedback)
        binding.cleanCache.setOnClickListener(this::clearCache)
        binding.about.setOnClickListener(this::openAbout)
        binding.logout.setOnClickListener(this::logout)
        binding.userCancel.setOnClickListener(this::openUserCancel)
    }

    private fun openAbout(view: View) {
        AboutActivity.start(view.context)
    }

    private fun logout(view: View) {
        // Logs out with the manual-logout reason first, and only then opens the login screen.
        UserInfoManager.getInstance(requireContext()).logout(UserInfoManager.LoginListener.LOGOUT_MANUAL)
        LoginActivity.start(view.context)
    }

    private fun openUserCancel(view: View) {
        UserCancelActivity.start(view.context)
    }

    private fun openUserInfo(view: View) {
        UserInfoActivity.start(view.context)
    }

    private fun openWeChatService(view: View) {
        AppComponent.obtain(requireContext()).pageNavigator.startWeChatService(requireContext())
    }

    private fun openMyOrder(view: View) {
        MyOrderActivity.start(requireContext(), productType)
    }

    private fun openFeedback(view: View) {
        ComplaintFeedbackActivity.start(view.context)
    }

    private fun clearCache(view: View) {
        // Taken up front because requireContext throws once the fragment is detached, and the
        // background task may outlive it.
        val appContext = requireContext().applicationContext
        AppExecutors.diskIO().execute {
            clearDiskCache(appContext)
            AppExecutors.mainThread().execute {
                // The fragment's view may have been destroyed while clearing ran, and
                // refreshCacheSize writes through the binding, so the refresh is skipped in that
                // case.
                if (this@MineFragment.view != null) refreshCacheSize()
            }
        }
        // Shown at once on the main thread, before the background clear has finished.
        showMessage("清理成功")
    }

    private fun clearDiskCache(context: Context) {
        CacheManager.getInstance().clearAll(context)
    }

    /**
     * The cache-size query in flight, if any; refreshCacheSize replaces it and cancelCacheSizeJob
     * releases it.
     */
    private var subscription: Subscription? = null

    private fun cancelCacheSizeJob() {
        val value = subscription
        // Only a live subscription is unsubscribed and cleared; one that has already completed
        // stays referenced until the next refresh overwrites it.
        if (value != null && !value.isUnsubscribed) {
            subscription?.unsubscribe()
            subscription = null
        }
    }

    private fun noOp() {}

    private fun bindUserInfo(info: UserInfo) {
        // Picasso rejects an empty path, so a null or blank avatar URL is swapped for a non-empty
        // string; the placeholder is set before the load.
        val icon = info.avatarUrl.takeIf {
            !it.isNullOrEmpty()
        } ?: "image empty"
        Picasso.with(requireContext())
            .load(icon).placeholder(R.drawable.home_user_icon)
            .into(binding.headerIcon)
        binding.nickName.text = info.maskedName
        binding.phone.text = info.username
        // The logout row is offered only while a user is logged in.
        binding.logout.visibility = if (info.isLoggedIn()) View.VISIBLE else View.GONE
    }


    private val userInfoListener: UserInfoChangeListener = object : UserInfoChangeListener {
        override fun onUserInfoChanged(manager: UserInfoManager) {
            bindUserInfo(manager.userInfo)
        }
    }

    private fun updateProductType(entity: ProductEntity) {
        productType = entity.productType
    }

    /**
     * Cancels the previous query first, so at most one size lookup feeds the text view at a time.
     */
    private fun refreshCacheSize() {
        cancelCacheSizeJob()
        subscription = Observable.create { subscriber: Subscriber<in String?> ->
            emitCacheSize(
                subscriber
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showCacheSize)
    }

    private fun emitCacheSize(subscriber: Subscriber<in String?>) {
        // Runs on the io scheduler and emits one size string, then completes.
        subscriber.onNext(CacheManager.getInstance().getCacheSize(requireContext()))
        subscriber.onCompleted()
    }

    /**
     * A reported size of exactly "0B" leaves the label blank; any other value, for example
     * "12.3MB", is shown as is.
     */
    private fun showCacheSize(cacheManager: String?) {
        binding.tvCacheSize.text =
            if (cacheManager == "0B") "" else cacheManager
    }

    companion object {
        /**
         * Returns a fragment carrying an empty arguments bundle.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
