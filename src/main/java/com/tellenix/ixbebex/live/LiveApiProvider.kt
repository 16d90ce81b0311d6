/*
 * Builds a new LiveApi on each call. It uses the base URL that HostManager holds at that moment,
 * the app's shared OkHttp client from AppComponent, and Moshi for JSON conversion.
 */
package com.tellenix.ixbebex.live

import appcontext.AppContextHolder
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object LiveApiProvider {
fun createLiveApi(): LiveApi {
    val baseUrlStr: String = HostManager.baseUrl
    return Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create())
        .client(AppComponent.obtain(AppContextHolder.get()).getOkHttpClient())
        .baseUrl(baseUrlStr)
        .build()
        .create(LiveApi::class.java)
}
}
