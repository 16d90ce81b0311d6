/*
 * Builds a Retrofit implementation of interface T with Moshi conversion and the app component's
 * OkHttp client. Each call builds a fresh Retrofit instance, and the default baseUrl is read from
 * HostManager at call time.
 */
package app.network

import appcontext.AppContextHolder
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiServiceFactory {
    @JvmStatic
    inline fun <reified T> createService(baseUrl: String = HostManager.baseUrl): T {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(AppComponent.obtain(AppContextHolder.getContext()).getOkHttpClient())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(T::class.java)
    }
}
