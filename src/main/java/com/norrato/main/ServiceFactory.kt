/*
 * Builds a fresh Retrofit LiveService on each call. It uses Moshi conversion, the app component's
 * OkHttpClient and whatever base URL HostManager holds at that moment.
 */
package com.norrato.main

import appcontext.application
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * 创建直播服务
 */
fun createLiveService(): LiveService {
    val baseUrl = HostManager.baseUrl
    return Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create())
        .client(AppComponent.obtain(application()).okHttpClient)
        .baseUrl(baseUrl)
        .build().create(LiveService::class.java)
}
