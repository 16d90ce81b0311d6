/*
 * Retrofit declaration of the version-list request: appType is fixed to Android, and the product
 * type and current version name are sent as query parameters.
 */
package com.tellenix.ixbebex.app.update.version

import retrofit2.http.GET
import retrofit2.http.Query

interface VersionApi {
    @GET("mobileUser/v2/versionList.do?appType=Android")
    suspend fun fetchVersionList(
        @Query("productType") apkType: String,
        @Query("apkVersion") versionName: String,
    ): List<AppVersion>
}
