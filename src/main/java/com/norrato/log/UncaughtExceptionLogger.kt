/*
 * Chains a crash logger in front of the previously installed default handler: it logs through
 * Timber, then passes the crash on.
 */
package com.norrato.log

import timber.log.Timber

object UncaughtExceptionLogger {
    private const val TAG = "ExceptionLogger"

    /**
     * 安装异常捕获器
     */
    @JvmStatic
    fun install() {
        // Each call wraps the current handler, so two calls log each crash twice.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            logUncaught(defaultHandler, thread, throwable)
        }
    }

    private fun logUncaught(defaultHandler: Thread.UncaughtExceptionHandler?, thread: Thread?, throwable: Throwable) {
        Timber.tag(TAG).e(throwable, "[$thread] crash")
        defaultHandler?.uncaughtException(thread, throwable)
    }

}
