/*
 * A headless Fragment placed in each FragmentActivity that watches the interceptor's
 * loginStateLiveData. When the flag turns true, it logs the user out and shows a non-cancelable
 * warning whose button resets the flag and opens the login page. A UserInfoManager listener closes
 * the warning once the user logs in again. install adds the fragment to the given activity and
 * registers the companion as lifecycle callbacks, so each FragmentActivity created later gets one
 * as well. The tag keeps it to one per FragmentManager.
 */
package com.norrato.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.norrato.global.UserInfoManager
import com.tellenix.contract.AppComponent
import com.sytatia.escode.R
import rx.Subscription

/**
 * 用来接收登录状态拦截器发来的在其他设备登录的消息
 */
class LoginStateObserver : Fragment() {
    var subscription: Subscription? = null
    private var loginWarnDialog: AlertDialog?=null

    //通过接口监听登录状态
    private val userInfoListener= object :UserInfoManager.LoginListener{
        // Logout events need no handling here.
        override fun onLogout(reason: Int) {}
        override fun onLogin(userInfo: UserInfoManager, isRestored: Boolean) {
            loginWarnDialog?.dismiss() //重新登录后关闭提示框
        }
    }

    private fun showLoginWarnDialog() {
        // While a warning is already showing, further true values neither log out again nor stack
        // another dialog.
        if (loginWarnDialog?.isShowing == true){
            return
        }
        //退出登录
        UserInfoManager.getInstance(requireContext()).logout(0)
        loginWarnDialog = AlertDialog
            .Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.loginWarn))
            .setMessage(getString(R.string.yourAccountHasLoginOnOthersDevice))
            .setPositiveButton("重新登录", ::onReloginClicked)
            .show()
    }

    /**
     * 重新登录事件处理
     */
    private fun onReloginClicked(p0: DialogInterface?, p1: Int) {
        // The flag is reset because LiveData keeps its last value. Otherwise an observer fragment
        // added to a new activity would receive true again and show the dialog once more. setValue
        // is valid here because dialog clicks run on the main thread.
        LoginStateInterceptor.loginStateLiveData.value=false
        AppComponent.obtain(requireContext()).pageNavigator.startLogin(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //监听登录状态,主要用来监听服务器返回的登录验证失败
        val observer = Observer<Boolean> {
            if (it) {
                showLoginWarnDialog()
            }
        }
        LoginStateInterceptor.loginStateLiveData.removeObserver(observer)
        // Bound to this fragment's lifecycle, so values arrive only while it is started and the
        // observer is removed on destroy.
        LoginStateInterceptor.loginStateLiveData.observe(this, observer)
        //通过接口监听登录状态
        UserInfoManager.getInstance(requireContext()).addLoginListener(userInfoListener)
    }



    override fun onDestroy() {
        super.onDestroy()
        loginWarnDialog?.dismiss()
        subscription?.unsubscribe()
        // Detaches the listener so the manager does not keep calling into a destroyed fragment.
        UserInfoManager.getInstance(requireContext()).removeLoginListener(userInfoListener)
    }

    /**
     * A single companion object serves as both the installer and the app-wide activity callbacks.
     */
    companion object ObserverInstaller : Application.ActivityLifecycleCallbacks {
        /**
         * 监听状态
         */
        @JvmStatic
        fun install(activity: AppCompatActivity) {
            // Lifecycle callbacks only cover activities created after registration, so the calling
            // activity gets its fragment here directly.
            val supportFragmentManager = activity.supportFragmentManager
            addObserverFragment(supportFragmentManager)
            // Unregistering first means repeated install calls still leave exactly one
            // registration.
            activity.application.unregisterActivityLifecycleCallbacks(this)
            activity.application.registerActivityLifecycleCallbacks(this)
        }

        /**
         * 添加一个Fragment
         */
        private fun addObserverFragment(manager: FragmentManager) {
            //使用“TAG”来避免多次注册
            if (manager.findFragmentByTag(TAG) == null) {
                val loginStateObserver = LoginStateObserver()
                manager.beginTransaction().add(loginStateObserver, TAG).commit()
            }
        }

        /**
         * Activity创建时添加观察Fragment
         */
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // Only FragmentActivity exposes a support FragmentManager; other activities get no
            // observer.
            if (activity is FragmentActivity) {
                //监听这些Activity：若未放置一个登录状态观察Fragment，就放置一个
                addObserverFragment(activity.supportFragmentManager)
            }
        }

        /**
         * No other lifecycle events are needed.
         */
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        /**
         * This tag is used to look up the existing observer fragment.
         */
        private const val TAG = "LoginStateObserver"
    }
}
