/*
 * Contract for building the OkHttpClient that AppModule then hands to Retrofit.
 */
package com.tellenix.contract;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tellenix.contract.debug.IDebugFunction;

import okhttp3.OkHttpClient;

import logging.IService;

public interface IOkHttpProvider extends IService{

    /**
     * debugFunction is null whenever AppModule's IDebugFunction lookup yields null.
     */
    public OkHttpClient getOkHttpClient(Context context, IAppStaticConfig appConfig, @Nullable IDebugFunction debugFunction);

}
