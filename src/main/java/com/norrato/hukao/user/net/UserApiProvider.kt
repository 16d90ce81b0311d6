/*
 * Builds a Retrofit UserApiService from the shared app component's builder, with ApiUrls.BASE_URL
 * as its base.
 */
package com.norrato.hukao.user.net

import appcontext.AppContextHolder
import com.tellenix.contract.AppComponent
import api.ApiUrls

fun createUserApi(): UserApiService {
    return AppComponent.obtain(AppContextHolder.getContext()).retrofitBuilder
        .baseUrl(ApiUrls.BASE_URL)
        .build().create(UserApiService::class.java)
}
