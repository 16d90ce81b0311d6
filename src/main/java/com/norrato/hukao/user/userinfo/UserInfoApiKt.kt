/*
 * Builds a UserInfoApi from Retrofit, using the host's base URL, a Moshi converter and the app's
 * shared OkHttpClient.
 */
package com.norrato.hukao.user.userinfo

import appcontext.AppContextHolder
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

fun createUserInfoApi(): UserInfoApi {
    // Read at each call, so a host change affects only APIs created after it.
    val baseUrl = HostManager.baseUrl
    val retrofit = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create())
        .client(AppComponent.obtain(AppContextHolder.getContext()).getOkHttpClient())
        .baseUrl(baseUrl)
        .build()
    return retrofit.create(UserInfoApi::class.java)
}
