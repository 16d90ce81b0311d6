package com.tellenix.ixbebex.live.live

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Proxy

/**
 * 把监听接口的调用转到主线程执行
 */
object ListenerProxies {

    private val mainHandler = Handler(Looper.getMainLooper())

    inline fun <reified T : Any> getMainThreadProxy(target: T): T = getMainThreadProxy(T::class.java, target)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getMainThreadProxy(type: Class<T>, target: T): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.declaringClass == Any::class.java) {
                method.invoke(target, *(args ?: emptyArray()))
            } else {
                val call = Runnable { method.invoke(target, *(args ?: emptyArray())) }
                if (Looper.myLooper() == Looper.getMainLooper()) call.run() else mainHandler.post(call)
                null
            }
        } as T
}
