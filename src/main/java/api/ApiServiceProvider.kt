package api

import app.network.ApiServiceFactory

/**
 * Each call builds a new VideoApi (Moshi) on HostManager.baseUrl.
 */
internal object ApiServiceProvider {
    fun get(): VideoApi = ApiServiceFactory.createService()
}
