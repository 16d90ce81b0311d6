/*
 * Passes every request on unchanged and returns its response. For successful responses from the
 * portal domain or from HostManager's base host, it peeks at the start of the body for the message
 * saying the account signed in on another device. When that message is found, it posts true to the
 * shared loginStateLiveData. Any failure in this check is logged and the response is still
 * returned.
 */
package com.norrato.ui.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tellenix.framework.net.HostManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络请求拦截器
 */
class LoginStateInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request proceeds first, and the response is returned whether or not the check below
        // succeeds.
        val response = chain.proceed(request)
        try {
            val host = request.url().host()
            //仅检查主机名包含该域名且请求成功的响应
            if ((host.contains("eduportal.example") || host == okhttp3.HttpUrl.get(HostManager.baseUrl).host()) && response.isSuccessful) {
                //只读取响应体的前100字节
                val responseBody = response.peekBody(100L)
                val message = responseBody.string()
                if (message.contains("账号在其他设备上登录")) {
                    // postValue is used because interceptors run on OkHttp's worker threads, not
                    // the main thread.
                    loginStateLiveData.postValue(true)
                    Log.i(TAG, "基础请求成功:账号在其他设备上登录")
                }
            }
        } catch (t: Exception) {
            Log.e(TAG, "基础请求拦截失败:" + t.localizedMessage)
        }
        return response
    }

    companion object {
        private const val TAG = "LoginStateInterceptor"
        /**
         * Holds the latest login-conflict flag; LoginStateObserver observes it and resets it to
         * false.
         */
        val loginStateLiveData = MutableLiveData<Boolean>()
    }
}
