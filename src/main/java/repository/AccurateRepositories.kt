package repository

import api.AccurateRepository
import api.ApiProvider
import com.tellenix.framework.net.HostManager

/**
 * Holds the one AccurateRepository built on the app-wide Retrofit builder (Gson, RxJava 2), for
 * the list pages (chapters, exams, drill pack) and record uploads, whose beans are read by Gson.
 */
object AccurateRepositories {
    private val service: AccurateRepository by lazy {
        ApiProvider.getRxRetrofitBuilder()
            .baseUrl(HostManager.baseUrl)
            .build()
            .create(AccurateRepository::class.java)
    }

    @JvmStatic
    fun getRepository(): AccurateRepository = service
}
