package com.norrato.util;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import java.io.IOException;

import appcontext.AppContextHolder;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous HTTP with the app's OkHttpClient, for worker threads. Each call returns the reply
 * body as text, or null when the request fails or the reply is not a 2xx.
 */
public final class NetUtil {
    private static final String TAG = "NetUtil";
    private static NetUtil instance;

    private final OkHttpClient client;

    public enum CacheType {
        /** Always asks the server. */
        NetOnly,
        /** Asks the server, and falls back to a cached reply when that fails. */
        NetFirst
    }

    private NetUtil(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized NetUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NetUtil(AppComponent.obtain(context).getOkHttpClient());
        }
        return instance;
    }

    public static NetUtil getInstance() {
        return getInstance(AppContextHolder.get());
    }

    /** A GET of the url. */
    public String request(CacheType cacheType, String url) {
        Request.Builder builder = new Request.Builder().url(url);
        String result = execute(builder.cacheControl(CacheControl.FORCE_NETWORK).build());
        if (result == null && cacheType == CacheType.NetFirst) {
            result = execute(builder.cacheControl(CacheControl.FORCE_CACHE).build());
        }
        return result;
    }

    public String post(String url, RequestBody body) {
        return execute(new Request.Builder().url(url).post(body).build());
    }

    public String post(String url, FormBody.Builder builder) {
        return post(url, builder.build());
    }

    public String postForm(String url, FormBody.Builder builder) {
        return post(url, builder.build());
    }

    private String execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                AppLog.e(TAG, request.url() + " -> " + response.code());
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            AppLog.error(TAG, e);
            return null;
        }
    }
}
