/*
 * Builds a UserCancelApi client from the app component's Retrofit builder, reading
 * HostManager.baseUrl each time, so every call builds a new Retrofit instance.
 */
package com.norrato.hukao.user.cancel

import android.content.Context
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager

private const val DEFAULT_COMPANY_TYPE = "DOCTOR_COMMUNITY"

fun provideCancelApi(context: Context): UserCancelApi {
    return AppComponent.obtain(context)
        .retrofitBuilder
        .baseUrl(HostManager.baseUrl)
        .build()
        .create(UserCancelApi::class.java)
}
