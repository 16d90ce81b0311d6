/*
 * Builds a Retrofit record API from the current base URL and the app's shared OkHttp client. Also
 * adds a suspend helper that turns record forms into JSON with Gson and then posts that string.
 */
package com.tellenix.ixbebex.course.record

import android.content.Context
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.tellenix.contract.AppComponent
import com.tellenix.entity.HttpResult
import com.tellenix.framework.net.HostManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

fun createVideoRecordApi(): VideoRecordApi {
    // The base URL is read each time a client is built, so a host change affects only clients
    // created afterwards.
    val baseUrl = HostManager.baseUrl
    return Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create())
        .client(AppComponent.obtain(AppContextHolder.get()).okHttpClient)
        .baseUrl(baseUrl)
        .build()
        .create(VideoRecordApi::class.java)
}

/**
 * 该方法做耗时操作，请在工作线程执行
 */
suspend fun VideoRecordApi.postVideoRecordSync(recordForms: List<VideoRecordForm>): HttpResult<Any> {
    // Serialization runs on Dispatchers.Default, so a long list does not block the caller's
    // thread.
    val json = withContext(Dispatchers.Default) {
        Gson().toJson(recordForms)
    }
    return postVideoRecord(json)
}
