/*
 * Sets up older modules when the app attaches its base context: it reads the static config from
 * AppComponent, sets AppLog's debug flag, prepares a crash handler and registers two login
 * listeners with UserInfoManager. AppComponent and its config must already be available, since
 * both are checked for null before use.
 */
package com.norrato.contract_impl;

import android.content.Context;

import util.Preconditions;

import com.norrato.global.SessionCookieJar;
import com.norrato.global.UserInfoManager;
import com.norrato.net.sync.DeviceInfoSubmitTask;
import com.norrato.util.AppLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IOldApplication;
import com.tellenix.contract.util.CrashHandler;

import java.io.File;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 旧模块的初始化
 */
@Route(name = "老的application", path = "/basic_function/old_application")
public class OldApplicationImpl implements IOldApplication {

    private static final String TAG = "OldApplicationImpl";

    @Override
    public void init(Context appContext) {
    }

    @Override
    public void attach(final Context baseContext) {
        AppComponent appComponent = AppComponent.obtain(baseContext);
        Preconditions.checkNotNull(appComponent);

        final IAppStaticConfig appConfig = appComponent.getAppStaticConfig();
        Preconditions.checkNotNull(appConfig);

        AppLog.setDebug(appConfig.isDebug());
        // The callback places crash logs in a directory chosen by product type and puts the
        // account name on the first line of the report text.
        CrashHandler crashHandler = CrashHandler.getInstance(baseContext, new CrashHandler.ICrashCallback() {

            @Override
            public File getCrashLogDir() {
                String appProductType = appConfig.getApkProductType();
                return new crash.CrashFileStore(baseContext, appProductType).getDir();
            }

            @Override
            public void handleCrashInfo(StringBuilder sb) {
                sb.insert(0, UserInfoManager.getInstance(baseContext).getAccountName() + "\n");
            }
        }).setExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // A failure in the custom crash log is swallowed so that the analytics call below
                // still runs.
                try {
                    UMCrash.generateCustomLog(e, "友盟");
                } catch (Exception e1) {
                    // Ignore it.
                }
                MobclickAgent.onKillProcess(baseContext);

            }
        });
        // A debuggable build keeps the default handler: a crash is reported where it happens and
        // does not end the process.
        if (!appConfig.isDebug()) {
            crashHandler.start();
        }

        // Both objects are registered on each attach, so both receive UserInfoManager's login
        // callbacks.
        UserInfoManager.getInstance(baseContext).addLoginListener(new DeviceInfoSubmitTask(baseContext));
        UserInfoManager.getInstance(baseContext).addLoginListener(SessionCookieJar.getInstance(baseContext));
    }
}
