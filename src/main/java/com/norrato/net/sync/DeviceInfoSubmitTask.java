/*
 * Listens for logins and, on each one, posts the device brand, model, OS version, app version and
 * product type for the current user. The request is built and sent on the network I/O executor, so
 * onLogin returns at once, and switching accounts triggers it too. Logout does nothing.
 */
package com.norrato.net.sync;

import android.content.Context;
import android.os.Build;

import com.norrato.bean.Code;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.norrato.util.AppLog;
import com.norrato.util.AppVersionUtil;
import com.norrato.util.NetUtil;
import com.tellenix.contract.util.AppExecutors;

import util.Preconditions;

import okhttp3.FormBody;

import api.ApiUrls;

public class DeviceInfoSubmitTask implements UserInfoManager.LoginListener {
    private static final String TAG = "SubmitUserDeviceInfoTask";

    private final Context context;

    public DeviceInfoSubmitTask(Context context) {
        // A null context is rejected here, before it can reach the background runnable.
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    @Override
    public void onLogout(int reason) {
    }

    @Override
    public void onLogin(UserInfoManager accountManager, boolean isSwitchAccount) {
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The username comes from the UserInfoManager singleton, not the accountManager
                // argument, and it also builds the request URL.
                String username = UserInfoManager.getInstance(context).getUsername();
                String url = ApiUrls.buildUrl(username);

                FormBody.Builder builder = new FormBody.Builder()
                        .add("username", username)
                        .add("productType", AppProductManager.getCurrentProduct().getProductType())
                        .add("brand", Build.BRAND)
                        .add("model", Build.MODEL)
                        .add("os", "Android")
                        .add("osVersion", Build.VERSION.RELEASE)
                        .add("productVersion", AppVersionUtil.getVersionName(context));

                String result = NetUtil.getInstance(context).post(url, builder);
                // Only success is logged; a failed or unsuccessful post is dropped with no retry.
                if (Code.isSuccess(result)) {
                    AppLog.info(TAG, "上传用户信息成功,pushChannelId=");
                }

            }
        });
    }

}
