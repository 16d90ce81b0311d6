package com.norrato.hukao.user.net

import api.ApiProvider
import api.ApiUrls

/**
 * Each call builds a new Retrofit instance against ApiUrls.BASE_URL.
 */
fun createUserApi(): UserApiService {
    return ApiProvider.getRxRetrofitBuilder()
        .baseUrl(ApiUrls.BASE_URL)
        .build().create(UserApiService::class.java)
}
