/*
 * Builds one OkHttpClient shared by all callers, created lazily on the first getOkHttpClient call
 * with fixed timeouts and a chain of interceptors. Application interceptors run in the order
 * added: the login-state check, then AppHeaderInterceptor adding app and token headers for known
 * hosts, then HostSettingInterceptor rewriting the URL through HostManager. UserAgentInterceptor
 * runs later as a network interceptor, and an optional debug function may add more setup before
 * the build.
 */
package com.norrato.contract_impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.Preconditions;

import com.norrato.global.UserInfoManager;
import com.norrato.ui.fragment.LoginStateInterceptor;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IOkHttpProvider;
import com.tellenix.contract.debug.IDebugFunction;
import com.tellenix.framework.net.HostManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 提供网络请求模块
 */
@Route(path = "/basic_function/okhttp_provider")
public class OKHttpClientProviderImpl implements IOkHttpProvider {

    /**
     * Static, so one client serves every instance. The context, config and debug function given to
     * the first call decide its settings, and later arguments are ignored.
     */
    private static OkHttpClient client;

    @Override
    public void init(Context applicationContext) {

    }

    @Override
    public OkHttpClient getOkHttpClient(Context context, IAppStaticConfig appConfig, @Nullable IDebugFunction debugFunction) {
        // The check is repeated inside the lock so that two threads racing past the first check
        // still create only one client.
        if (client == null) {
            synchronized (OKHttpClientProviderImpl.class) {
                if (client == null) {
                    client = createClient(context, appConfig, debugFunction);
                }
            }
        }
        return client;
    }


    private OkHttpClient createClient(Context context, IAppStaticConfig appConfig, @Nullable IDebugFunction debugFunction) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(appConfig);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //连接超时10秒
                .connectTimeout(10, TimeUnit.SECONDS)
                //写入超时10秒
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new LoginStateInterceptor())
                .addNetworkInterceptor(new UserAgentInterceptor(appConfig.getUserAgent()))
                .addInterceptor(new AppHeaderInterceptor(context))
                .addInterceptor(new HostSettingInterceptor());
        if (debugFunction != null) {
            debugFunction.setupOkhttp(builder);
        }
        return builder.build();
    }

    /**
     * Version, terminal and type are fixed when the client is built, while the token is read again
     * on every request.
     */
    private static final class AppHeaderInterceptor implements Interceptor {

        private final Context context;
        private final String appVersion;
        private final String appTerminal;
        private final String appType;

        private AppHeaderInterceptor(Context context) {
            this.context = context;
            IAppStaticConfig appStaticConfig = AppComponent.obtain(context).getAppStaticConfig();
            appVersion = appStaticConfig.getApkVersionName();
            appTerminal = "Android";
            appType = "DOCTOR_COMMUNITY";
        }

        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String host = request.url().host();
            // Only hosts containing examclass.example or equal to the base URL's host get the
            // headers; others pass through untouched. The check sees the URL before
            // HostSettingInterceptor rewrites it, because that interceptor is added later.
            if (host.contains("examclass.example") || host.equals(HttpUrl.get(HostManager.INSTANCE.getBaseUrl()).host())) {
                Request.Builder requestBuilder = request.newBuilder()
                        .addHeader("appVersion", appVersion)
                        .addHeader("appType", appType)
                        .addHeader("appTerminal", appTerminal);
                String token = UserInfoManager.getInstance().getAccount();
                // Reading the account on each request means login and logout take effect without
                // rebuilding the shared client. An empty value sends no token header.
                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.addHeader("token", token);
                }
                return chain.proceed(requestBuilder.build());
            }
            return chain.proceed(request);
        }
    }

    /**
     * With the host setting (HostManager.HOST_PROPERTY) set, every request goes to that host.
     */
    private static final class HostSettingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Every request is rebuilt with whatever URL HostManager.redirect returns for the
            // original one.
            return chain.proceed(request.newBuilder().url(HostManager.redirect(request.url().toString())).build());
        }
    }

    private static final class UserAgentInterceptor implements Interceptor {

        private final String userAgent;

        private UserAgentInterceptor(String userAgent) {
            Preconditions.checkNotNull(userAgent);
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // As a network interceptor, this sees the request after OkHttp fills in its default
            // User-Agent when the caller set none, so the configured agent is appended to that
            // value.
            Request originalRequest = chain.request();
            String originalUserAgent = originalRequest.header("User-Agent");
            String resultUserAgent = originalUserAgent + " " + userAgent;
            // Removing first keeps a single User-Agent header, since addHeader alone would add a
            // second one.
            return chain.proceed(originalRequest.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", resultUserAgent)
                    .build());
        }
    }
}
