/*
 * Returns the file in the app's external "log" directory with the greatest last-modified time. It
 * returns null when the directory is unavailable, cannot be listed or is empty.
 */
package com.norrato.log

import android.content.Context
import java.io.File

object LatestLogFinder {
    @JvmStatic
    fun latestLogFile(context: Context): File? {
        val logDir = context.applicationContext.getExternalFilesDir("log")
        logDir?.let {
            val files = it.listFiles()
            if (files.isNullOrEmpty()) {
                return null
            }
            var lastModified = files[0].lastModified()
            // 查找最近修改的日志文件
            var latestLog = files[0]
            for (i in 1 until files.size) {
                val file = files[i]
                val lastFile = file.lastModified()
                // The strict comparison keeps the earlier file when two times are equal.
                if (lastModified < lastFile) {
                    latestLog = file
                    lastModified = lastFile
                }
            }
            return latestLog
        }
        return null
    }

}
