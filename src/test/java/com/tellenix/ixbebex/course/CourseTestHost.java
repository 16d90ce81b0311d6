package com.tellenix.ixbebex.course;

import android.app.Application;
import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IESUriHandler;
import com.tellenix.contract.IOldApplication;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.IWebViewProvider;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.communicate.IProductInfoManager;
import com.norrato.global.AppProductManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import com.tellenix.contract.debug.IDebugFunction;

import appcontext.AppContextHolder;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/**
 * Until the wiring's host helper is merged: one stub server per test JVM and an AppComponent whose
 * client sends every host to it (with the logged-in user's token), set as
 * AppComponent.testAppComponent.
 */
public final class CourseTestHost {
    private static StubServer server;
    private static AppComponent component;
    private static volatile Context context;
    public static volatile String token;

    private static final String PRODUCT = catalog.ProductCatalog.defaultProduct.getProductType();

    private CourseTestHost() {
    }

    /** AppComponent and AppProductManager are singletons; a test builds its own (as TestAppComponent does). */
    private static void resetComponent() {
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

    public static synchronized StubServer start(Application app) {
        context = app;
        AppContextHolder.init(app);
        if (server == null) {
            server = StubServer.start();
        }
        resetComponent();
        {
            final HttpUrl base = HttpUrl.get(server.baseUrl());
            final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                Request.Builder builder = request.newBuilder().url(url);
                if (token != null) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }).build();
            component = new AppComponent() {
                @Override public Context getContext() { return context; }
                @Override public IAppStaticConfig getAppStaticConfig() {
                    return answering(IAppStaticConfig.class, "getApkProductType", PRODUCT);
                }
                @Override public IWebViewProvider getWebViewProvider() { return null; }
                @Override public IPageNavigator getPageNavigator() { return null; }
                @Override public IESUriHandler getESUriHandler() { return null; }
                @Override public Retrofit.Builder getRetrofitBuilder() {
                    return new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create());
                }
                @Override public OkHttpClient getOkHttpClient() { return client; }
                @Override public IOldApplication getOldApplication() { return null; }
                @Override public IDebugFunction getDebugFunction() { return null; }
                @Override public IAppInfoBridge getAppInfoBridge() {
                    IProductInfoManager.IProductInfo info = answering(IProductInfoManager.IProductInfo.class, "getProductType", PRODUCT);
                    return answering(IAppInfoBridge.class, "getProductInfo", info);
                }
            };
        }
        AppComponent.testAppComponent = component;
        return server;
    }
}
