/*
 * Builds the Retrofit client for AccurateRepository on each call, using the host base URL, Moshi
 * for JSON and the app-wide OkHttpClient.
 */
package com.tellenix.ixbebex.topic.topic

import api.AccurateRepository
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import appcontext.AppContextHolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every invoke() builds a new Retrofit instance, so callers should cache the result.
 */
internal object ApiServiceSupplier : () -> AccurateRepository {
    override fun invoke(): AccurateRepository {
        val retrofitDta = HostManager.baseUrl
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(AppComponent.obtain(AppContextHolder.getContext()).getOkHttpClient())
            .baseUrl(retrofitDta)
            .build()
            .create(AccurateRepository::class.java)
    }

}
