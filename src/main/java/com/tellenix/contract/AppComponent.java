/*
 * Root Dagger component for the app: it exposes app-wide services (configuration, web views,
 * navigation, URI handling, networking, legacy startup, debug hooks and app info) and allows only
 * one instance to be constructed. The constructor records the first instance in a static field,
 * and getInstance reads that field back. obtain instead fetches the component from the application
 * context's system services. Both accessors return testAppComponent first whenever a test has set
 * it.
 */
package com.tellenix.contract;

import android.content.Context;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import util.Preconditions;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.debug.IDebugFunction;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = AppModule.class)
@Keep
public abstract class AppComponent {

    /**
     * Set by the first constructor call and never cleared; reads and writes happen under the
     * AppComponent class lock.
     */
    private static AppComponent APP_COMPONENT;

    /**
     * 用于测试
     */
    @VisibleForTesting
    public static AppComponent testAppComponent;

    /**
     * Every subclass instance runs this constructor, including the one made by
     * DaggerAppComponent.Builder.build(), so a second construction in the same process throws
     * RuntimeException.
     */
    public AppComponent() {
        synchronized (AppComponent.class) {
            if (APP_COMPONENT == null) {
                APP_COMPONENT = this;
            } else {
                throw new RuntimeException("这个类已经初始化过了，不需要重复初始化");
            }
        }
    }

    @Deprecated
    public static AppComponent getInstance() {
        if (testAppComponent != null) {
            return testAppComponent;
        }
        synchronized (AppComponent.class) {
            // Reached when getInstance is called before any component has been constructed.
            if (APP_COMPONENT == null) {
                throw new NullPointerException("AppComponent 必须在Application前面初始化");
            }
            return APP_COMPONENT;
        }
    }

    @NonNull
    public static AppComponent obtain(Context context) {
        if (testAppComponent != null) {
            return testAppComponent;
        }
        // Uses the class name as a system-service key, so the application context's
        // getSystemService must return the component for that name; a null result goes to
        // checkNotNull.
        AppComponent appComponent = (AppComponent) context.getApplicationContext().getSystemService(AppComponent.class.getName());
        Preconditions.checkNotNull(appComponent);
        return appComponent;
    }

    public abstract Context getContext();

    /**
     * 获取配置基本信息
     */
    public abstract IAppStaticConfig getAppStaticConfig();

    /**
     * 获得等级考试的web页面加载器
     */
    public abstract IWebViewProvider getWebViewProvider();

    /**
     * 获得各个页面直接跳转的功能
     */
    public abstract IPageNavigator getPageNavigator();

    public abstract IESUriHandler getESUriHandler();

    public abstract Retrofit.Builder getRetrofitBuilder();

    public abstract OkHttpClient getOkHttpClient();

    /**
     * 调用onCreate函数，兼容旧初始化方式时使用
     */
    public abstract IOldApplication getOldApplication();

    /**
     * May return null, because the module leaves this binding without a null check.
     */
    @Nullable
    public abstract IDebugFunction getDebugFunction();

    public abstract IAppInfoBridge getAppInfoBridge();

}
