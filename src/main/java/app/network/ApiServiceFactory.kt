package app.network

import app.context.AppContextHolder
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiServiceFactory {
    @JvmStatic
    inline fun <reified T> createService(baseUrl: String = HostManager.getBaseUrl()): T {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(AppComponent.obtain(AppContextHolder.context).getOkHttpClient())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(T::class.java)
    }
}
