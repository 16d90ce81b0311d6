package com.norrato.global;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.debug.IDebugFunction;
import com.tellenix.contract.IESUriHandler;
import com.tellenix.contract.IOldApplication;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.IWebViewProvider;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.communicate.IProductInfoManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's Application (which builds the real AppComponent) is not in the build yet, so these
 * tests set AppComponent.testAppComponent to this one: it answers the APK's product type and the
 * current product only. uninstall() undoes it, so a later test can build its own component.
 */
public class TestAppComponent extends AppComponent {
    private final Context context;
    private final String apkProductType;
    public volatile String productType;

    private TestAppComponent(Context context, String apkProductType) {
        this.context = context;
        this.apkProductType = apkProductType;
        this.productType = apkProductType;
    }

    public static TestAppComponent install(Context context, String apkProductType) {
        uninstall();
        TestAppComponent component = new TestAppComponent(context, apkProductType);
        AppComponent.testAppComponent = component;
        return component;
    }

    public static void uninstall() {
        AppComponent.testAppComponent = null;
        try {
            Field field = AppComponent.class.getDeclaredField("APP_COMPONENT");
            field.setAccessible(true);
            field.set(null, null);
            Field manager = AppProductManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String method, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                (proxy, m, args) -> {
                    if (m.getName().equals(method)) return value;
                    if (m.getName().equals("toString")) return type.getSimpleName();
                    throw new UnsupportedOperationException(m.getName());
                });
    }

    @Override public Context getContext() { return context; }

    @Override public IAppStaticConfig getAppStaticConfig() {
        return answering(IAppStaticConfig.class, "getApkProductType", apkProductType);
    }

    @Override public IAppInfoBridge getAppInfoBridge() {
        IProductInfoManager.IProductInfo info = answering(IProductInfoManager.IProductInfo.class, "getProductType", productType);
        return answering(IAppInfoBridge.class, "getProductInfo", info);
    }

    @Override public IWebViewProvider getWebViewProvider() { return null; }
    @Override public IPageNavigator getPageNavigator() { return null; }
    @Override public IESUriHandler getESUriHandler() { return null; }
    @Override public Retrofit.Builder getRetrofitBuilder() { return null; }
    @Override public OkHttpClient getOkHttpClient() { return null; }
    @Override public IOldApplication getOldApplication() { return null; }
    @Override public IDebugFunction getDebugFunction() { return null; }
}
