package app.network.api

import api.ApiProvider
import api.ApiUrls

object ApiFactory {
    /**
     * Uses its own fixed host instead of ApiUrls.BASE_URL. Each call builds a new Retrofit
     * instance.
     */
    fun createPriceApi(): PriceApi {
        return ApiProvider.getRxRetrofitBuilder()
                .baseUrl("http://www.portal.example")
                .build()
                .create(PriceApi::class.java)
    }

    fun createCourseApi(): CourseApi {
        return ApiProvider.getRxRetrofitBuilder()
                .baseUrl(ApiUrls.BASE_URL)
                .build()
                .create(CourseApi::class.java)
    }
}
