/*
 * Builds a new VersionApi on every call, using HostManager's current base URL, the app's shared
 * OkHttpClient and Moshi JSON parsing.
 */
package com.tellenix.ixbebex.app.update.version

import appcontext.AppContextHolder
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

fun createApi(): VersionApi {
    // Read on each call, so a host change applies to the next check; Retrofit rejects a base URL
    // not ending in "/".
    val baseUrl = HostManager.baseUrl
    val retrofit = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create())
        .client(AppComponent.obtain(AppContextHolder.get()).okHttpClient)
        .baseUrl(baseUrl)
        .build()
    return retrofit.create(VersionApi::class.java)
}
