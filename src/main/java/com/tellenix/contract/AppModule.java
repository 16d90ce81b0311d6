/*
 * Supplies Dagger with the objects AppComponent exposes. Apart from the stored Context, each
 * service is looked up by interface through ARouter. The network stack is built from those
 * lookups: an IOkHttpProvider creates the OkHttpClient from the context, the static config and
 * optional debug hooks, and that client is wired into a Retrofit.Builder. No method is scoped, so
 * every request for a binding repeats the lookup or the construction.
 */
package com.tellenix.contract;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.debug.IDebugFunction;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
        // A null context is rejected here, so provideContext never hands out null.
        if (context == null) {
            throw new NullPointerException("context==null");
        }
    }

    @Provides
    IAppStaticConfig provideAppConfig() {
        return ARouter.getInstance().navigation(IAppStaticConfig.class);
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    IWebViewProvider providerWebViewProvider() {
        return ARouter.getInstance().navigation(IWebViewProvider.class);
    }

    @Provides
    IPageNavigator providerPageNavigator() {
        return ARouter.getInstance().navigation(IPageNavigator.class);
    }

    @Provides
    IESUriHandler provideESUriHandler() {
        return ARouter.getInstance().navigation(IESUriHandler.class);
    }

    @Provides
    IOldApplication provideOldApplication() {
        return ARouter.getInstance().navigation(IOldApplication.class);
    }

    @Provides
    @Nullable
    IDebugFunction provideDebugFunction() {
        // This is the only lookup whose result may stay null; the generated factories null-check
        // the results of all the other providers.
        return ARouter.getInstance().navigation(IDebugFunction.class);
    }

    @Provides
    public IAppInfoBridge provideAppInfoBridge() {
        return ARouter.getInstance().navigation(IAppInfoBridge.class);
    }

    @Provides
    public IOkHttpProvider provideOkHttpClientProvider() {
        return ARouter.getInstance().navigation(IOkHttpProvider.class);
    }

    /**
     * debugFunction may be null and is passed through unchanged.
     */
    @Provides
    public OkHttpClient provideOkHttpClient(Context context,
                                            IOkHttpProvider okHttpProvider,
                                            IAppStaticConfig appConfig,
                                            @Nullable IDebugFunction debugFunction) {
        return okHttpProvider.getOkHttpClient(context, appConfig, debugFunction);
    }

    @Provides
    Retrofit.Builder providerRetrofit(OkHttpClient okHttpClient) {
        // Returns a new builder on each call with no base URL set, so callers must set one before
        // build(). Retrofit tries call adapters in the order they were added: RxJava 1 return
        // types go to the first factory and RxJava 2 types to the second, each subscribing on its
        // own library's io scheduler, and bodies are converted with Gson.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient);

    }

}
