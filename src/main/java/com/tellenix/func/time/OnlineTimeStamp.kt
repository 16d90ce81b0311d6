/*
 * Keeps a network-based clock in memory only. Before any sync succeeds, now() returns the device
 * wall clock and launches a background fetch of a server timestamp. A successful fetch stores the
 * server milliseconds together with the elapsedRealtime of that moment, under the object's lock.
 * Every later now() adds the elapsed time since then to that value, so changes to the system clock
 * do not shift it. Each process starts unsynced, and every now() call made before a sync succeeds
 * launches its own fetch.
 */
package com.tellenix.func.time

import android.os.SystemClock
import appcontext.AppContextHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import timber.log.Timber

/**
 * 获取服务器时间戳的工具类，同步时间仅保存在内存中
 */
object OnlineTimeStamp {

    private const val TAG = "时间戳工具"

        /** 服务器时间（毫秒），用于计算任意时刻的网络时间 */
        @Volatile
        private var serverTime: Long = 0L

        /** 上次同步时的 elapsedRealtime，用于计算增量时间 */
        @Volatile
        private var elapsedAtSync: Long = 0L

        interface TimeService {
            @GET("https://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp")
            suspend fun fetchTime(): TimeResponse
        }

        @JsonClass(generateAdapter = true)
        data class TimeResponse(
            @Json(name = "data")
            val data: Data?
        ) {
            @JsonClass(generateAdapter = true)
            data class Data(
                @Json(name = "t")
                val t: Long?
            )
        }

        /**
         * 预热：尚未同步时会触发一次异步获取服务器时间
         */
        fun warmUp() {
            now()
        }

        /**
         * 获取网络时间戳（毫秒）。优先使用基于 elapsedRealtime 的增量计算，
         * 保证不受系统时钟修改影响；若尚未同步则回退到 currentTimeMillis 并异步同步。
         *
         * @return 毫秒级时间戳
         */
        @Synchronized
        @JvmStatic
        fun now(): Long {
            // Zero serves as the unsynced marker. Example: after syncing 1,000,000 at elapsed
            // 5,000, a call at elapsed 8,000 returns 1,003,000.
            return if (serverTime > 0L) {
                // 服务器时间 + 上次同步后经过的时间，不受系统时钟修改影响
                serverTime + (SystemClock.elapsedRealtime() - elapsedAtSync)
            } else {
                // This only launches the fetch and does not wait for it, so the @Synchronized lock
                // is released right away.
                syncServerTime()
                System.currentTimeMillis()
            }
        }
        /**
         * The fetch runs in GlobalScope, so it is not bound to any lifecycle and keeps going after
         * its caller returns.
         */
        private fun syncServerTime() {
            GlobalScope.launch {
                try {
                    val baseUrl = HostManager.baseUrl
                    // A new Retrofit instance is built on each attempt, reusing the app-wide
                    // OkHttpClient.
                    val timeService = Retrofit.Builder()
                        .addConverterFactory(MoshiConverterFactory.create())
                        .client(AppComponent.obtain(AppContextHolder.getContext()).getOkHttpClient())
                        .baseUrl(baseUrl)
                        .build()
                        .create(TimeService::class.java)

                    val response = timeService.fetchTime()
                    // A missing data object or t field becomes 0, which the check below rejects,
                    // so the clock stays unsynced.
                    val serverTimestamp = response.data?.t ?: 0L
                    Timber.tag(TAG).i("服务器时间:$serverTimestamp")
                    if (serverTimestamp > 0) {
                        // Both fields are written under the same monitor as now(), so a reader
                        // never pairs a new serverTime with an old elapsedAtSync.
                        synchronized(OnlineTimeStamp) {
                            serverTime = serverTimestamp
                            // The clock is taken when the response arrives, so the request's
                            // travel time before this point is not added.
                            elapsedAtSync = SystemClock.elapsedRealtime()
                        }
                    }
                } catch (e: Exception) {
                    // The failure is logged and swallowed; the next unsynced now() tries again.
                    Timber.tag(TAG).e(e, "服务器时间获取失败")
                }
            }
        }


}
