package com.tellenix.contract;

import android.content.Context;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.debug.IDebugFunction;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/**
 * The test AppComponent of the main-shell tests until the wiring's runner is merged: the real
 * AppModule's Retrofit builder on a client that sends every request, whatever host the app named,
 * to the stub server of the running test. Services looked up through ARouter are not wired here.
 */
public final class StubServerComponent extends AppComponent {
    private static StubServerComponent instance;
    private static volatile HttpUrl server;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build())
                    .build()))
            .build();

    private StubServerComponent() {
    }

    /** Points the app's network at the server at baseUrl and installs the component. */
    public static synchronized void install(String baseUrl) {
        server = HttpUrl.get(baseUrl);
        if (instance == null) {
            instance = new StubServerComponent();
        }
        AppComponent.testAppComponent = instance;
    }

    @Override
    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public IAppStaticConfig getAppStaticConfig() {
        return null;
    }

    @Override
    public IWebViewProvider getWebViewProvider() {
        return null;
    }

    @Override
    public IPageNavigator getPageNavigator() {
        return null;
    }

    @Override
    public IESUriHandler getESUriHandler() {
        return null;
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return new AppModule(getContext()).providerRetrofit(client);
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return client;
    }

    @Override
    public IOldApplication getOldApplication() {
        return null;
    }

    @Override
    public IDebugFunction getDebugFunction() {
        return null;
    }

    @Override
    public IAppInfoBridge getAppInfoBridge() {
        return null;
    }
}
