/*
 * Builds Retrofit service proxies from the builder that AppComponent provides for the current app
 * context; each call builds a new Retrofit instance with its own base URL.
 */
package app.network.api

import api.ApiUrls
import appcontext.AppContextHolder
import com.tellenix.contract.AppComponent

object ApiFactory {
    /**
     * Uses a fixed host here, while createCourseApi uses ApiUrls.BASE_URL.
     */
    fun createPriceApi(): PriceApi {
        return AppComponent.obtain(AppContextHolder.getContext()).retrofitBuilder
                .baseUrl("http://www.portal.example")
                .build()
                .create(PriceApi::class.java)
    }

    fun createCourseApi(): CourseApi {
        return AppComponent.obtain(AppContextHolder.getContext()).retrofitBuilder
                .baseUrl(ApiUrls.BASE_URL)
                .build()
                .create(CourseApi::class.java)
    }
}
