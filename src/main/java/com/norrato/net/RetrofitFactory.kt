/*
 * Builds Retrofit service proxies that parse responses with Moshi and send requests through the
 * app component's shared OkHttpClient. Because createService is inline and reified, it reads T's
 * class at each call site and builds a new Retrofit instance on every call; baseUrl defaults to
 * HostManager.baseUrl.
 */
package com.norrato.net

import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import appcontext.AppContextHolder

object RetrofitFactory {
    /**
     * 创建指定类型的服务接口，默认使用 HostManager 提供的地址
     */
    @JvmStatic
    inline fun<reified T> createService(baseUrl: String = HostManager.baseUrl): T = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(AppComponent.obtain(AppContextHolder.getContext()).okHttpClient)
            .baseUrl(baseUrl)
            .build().create(T::class.java)
}
