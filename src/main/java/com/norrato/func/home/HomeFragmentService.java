/*
 * Rechecks the user's login with the server when the fragment is created, if the user is logged in
 * and needs to log in again, and again on every product change while logged in. The reply code
 * decides the outcome. Code 200 updates the VIP level, saves the user info and repeats the login
 * with the stored ids. Code 303 does nothing. Code 306 and any other code clear the login type and
 * show a dialog that cannot be cancelled and leads to the welcome page. The request subscriptions
 * and the product listener are released in onDestroy.
 */
package com.norrato.func.home;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import api.ProductService;

import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;
import com.norrato.global.LoginManager;
import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.AppComponent;
import com.sytatia.escode.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import rx.internal.util.SubscriptionList;

@Keep
public class HomeFragmentService extends Fragment {

    /**
     * Set in onCreate; checkLoginState and the dialog button both read it, so neither may run
     * before onCreate.
     */
    private AppComponent appComponent;

    private AppProductManager.ProductChangeListener appProductObserver;
    private final SubscriptionList subscriptionList = new SubscriptionList();
    /**
     * Holds the login-check requests; disposing it in onDestroy stops results from reaching
     * callbacks that call requireContext after the fragment is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        appComponent = AppComponent.obtain(activity);
        // Both must hold: a logged-in user who does not need to log in again is not checked on
        // creation.
        if (appComponent.getAppInfoBridge().getUserInfo().hasLogin()
                && appComponent.getAppInfoBridge().getUserInfo().isNeedReLoginOrReSMSLogin()) {
            checkLoginState();
        }

        // Kept in a field so the same instance can be removed in onDestroy.
        appProductObserver = new AppProductManager.ProductChangeListener() {
            @Override
            public void onProductSwitching() {

            }

            @Override
            public void onProductChanged(AppProduct appProduct) {
                // Logged-out users are not checked when the product changes.
                if (appComponent.getAppInfoBridge().getUserInfo().hasLogin()) {
                    checkLoginState();
                }
            }
        };
        AppProductManager.getInstance(activity).addListener(appProductObserver);
    }

    /**
     * 校验登录状态，更新用户VIP状态
     */
    private void checkLoginState() {
        // Sends a login request for the current product type on an IO thread and handles the reply
        // on the main thread, where dialogs and requireContext are used.
        compositeDisposable.add(ProductService.getInstance()
                .login(appComponent.getAppInfoBridge().getProductInfo().getProductType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.i("检查登录权限-->", result.code + "--->" + result.msg);
                    switch (result.code) {
                        case 200:

                            // The VIP flag maps to level "9" or "0" on the user object, which is
                            // saved before LoginManager.login reads the stored user id and session
                            // id.
                            UserInfo userInfo = UserInfoManager.getInstance(requireContext())
                                    .getUserInfo();
                            // 更新vip状态
                            userInfo.setVIPLevel(result.data.isVip() ? "9" : "0");
                            if (result.data.isVip()) {
                                // 升级成VIP，更新VIP状态
                                UserInfoManager.getInstance(requireContext()).refreshVipStatus();
                            }
                            UserInfoManager.getInstance(requireContext())
                                    .saveUserInfo(userInfo);

                            LoginManager.getInstance(requireContext())
                                    .login(UserInfoManager.getInstance(requireContext()).getUserId()
                                            ,
                                            UserInfoManager.getInstance(requireContext()).getSessionId()
                                            ,
                                            appComponent.getAppInfoBridge().getProductInfo()
                                                    .getProductType()
                                    );

                            break;
                        case 303:
                            // Code 303 has its own empty case so it does not fall into the default
                            // branch and show the service-error dialog.
                            break;
                        case 306:
                            // Code 306 gets its own title and message resources; every other code
                            // falls to the default dialog.
                            showTipsDialog(getString(R.string.auditionInvalied),
                                    getString(R.string.auditionAccountLoginTimeout));

                            break;
                        default:
                            showTipsDialog(getString(R.string.loginWarn),
                                    getString(R.string.loging_notice_service_error));
                            break;
                    }
                }, throwable -> {
                    // Network or parsing errors are only logged: no dialog is shown and the user
                    // info is left unchanged.
                    Log.e("检查登录权限-->", "check login failed", throwable);
                }));
    }

    /**
     * The login type is set to 0 before the dialog appears, so it stays cleared even if the button
     * is never pressed; with cancelling disabled, the relogin button is the only way out.
     */
    private void showTipsDialog(String title, String content) {
        // 清空登录方式
        UserInfoManager.getInstance(requireActivity()).setLoginType(0);
        new AlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.relogin, (dialogInterface, i) -> {
                    appComponent
                            .getPageNavigator()
                            .startWelcome(requireActivity());
                }).show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Nothing in this class adds to subscriptionList, so only compositeDisposable actually
        // holds requests.
        subscriptionList.clear();
        compositeDisposable.dispose();
        if (appProductObserver != null) {// 移除监听，防止内存泄露
            AppProductManager.getInstance(activity).removeListener(appProductObserver);
        }
    }
}
