package com.tellenix.ixbebex.course;

import com.tellenix.contract.AppComponent;

import appcontext.AppContextHolder;
import okhttp3.OkHttpClient;

/**
 * The client media data is fetched with: the app's client (its interceptors and host setting)
 * built once.
 */
final class MediaHttpClientProvider {
    private static OkHttpClient client;

    static synchronized OkHttpClient get() {
        if (client == null) {
            client = AppComponent.obtain(AppContextHolder.getContext()).getOkHttpClient().newBuilder().build();
        }
        return client;
    }
}
