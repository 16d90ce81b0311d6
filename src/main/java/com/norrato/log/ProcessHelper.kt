/*
 * Finds the current process name and checks it against the package name. It uses the platform API
 * on Android P and later, and reflection on ActivityThread before that.
 */
package com.norrato.log

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import java.lang.reflect.Method

@Suppress("MemberVisibilityCanBePrivate", "SpellCheckingInspection")
object ProcessHelper {

    /**
     * 获得当前进程的名字
     */
    @SuppressLint("ObsoleteSdkInt")
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        // 通过反射ActivityThread获取进程名
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val method: Method = clazz.getDeclaredMethod("currentProcessName")
            // Any reflection failure is rethrown as a RuntimeException. Null comes back only when
            // the call returns a non-String.
            val processName = method.invoke(null)
            if (processName is String) return processName
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        return null
    }

    /**
     * 是否是应用主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // A null name yields false.
        return getProcessName() == context.packageName
    }

}
