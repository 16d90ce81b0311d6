/*
 * Forwards Timber logs to logcat, keeping INFO and above unless debug is set, and appends any
 * stack trace after a "/".
 */
package com.norrato.log

import android.util.Log
import timber.log.Timber

/**
 * 将日志写入logcat的日志树
 */
@Suppress("unused")
class LogcatTree(private val debug: Boolean) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return debug || priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag, if (t != null) "$message/${Log.getStackTraceString(t)}" else message)
    }
}
