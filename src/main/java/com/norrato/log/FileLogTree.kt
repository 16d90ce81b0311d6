/*
 * Sends Timber log calls to a per-process daily file in the app's external "log" directory. The
 * caller's thread captures its thread name and a timestamp, then posts a message to a dedicated
 * HandlerThread. That thread's looper runs the file writes one after another, so only that thread
 * touches the BufferedWriter.
 */
package com.norrato.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import timber.log.Timber
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 将日志写入文件的日志树
 */
@Suppress("BlockingMethodInNonBlockingContext", "SpellCheckingInspection", "PrivatePropertyName")
class FileLogTree(context: Context, private val debug: Boolean) : Timber.Tree() {
    /**
     * SimpleDateFormat is not thread-safe, so log() formats under a lock on this instance.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    private val writer: BufferedWriter
    private val handler: Handler

    companion object {
        private const val LOG_TAG = "日志文件"

        /**
         * Catches any write failure and reports it to logcat, so one bad write does not throw on
         * the writer thread.
         */
        private fun writeLogAsync(
            tree: FileLogTree,
            threadName: String,
            time: String,
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            try {
                tree.writeLine(threadName, time, priority, tag, message, t)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "写入日志失败", e)
            }
        }
    }

    init {
        val logDir = context.getExternalFilesDir("log")!!
        logDir.mkdirs()

        val fileName = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The name is the process name plus the construction date, as in
        // "<process>-yyyy-MM-dd.log". The date is fixed here, so a process keeps writing to one
        // file past midnight.
        val logFile = File(logDir, "${ProcessHelper.getProcessName()}-$fileName.log")

        // 以追加模式打开日志文件
        writer = FileOutputStream(logFile, true).bufferedWriter()

        // Both writer and handler must be set before the i() call below, because log() posts to
        // handler.
        handler = HandlerThread("FileWriterLogger").run {
            start()
            Handler(looper)
        }

        i("-------------------------------App已启动-----------------------------------")
    }

    private fun writeLine(
        threadName: String,
        time: String,
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        // Each line reads time/thread P/tag: message, then a space, an optional stack trace and a
        // line separator. A null tag prints as "-".
        writer.write(time)
        writer.write("/")
        writer.write(threadName)
        writer.write(" ")
        writer.write(priority.toPriorityLabel())
        writer.write("/")
        writer.write(tag ?: "-")
        writer.write(": ")
        writer.write(message)
        writer.write(" ")
        t?.let {
            val stackTrace = Log.getStackTraceString(it)
            // The trace is skipped when the message already ends with it, so a trace already
            // appended to the message is not written twice.
            if (!message.endsWith(stackTrace)) writer.write(stackTrace)
        }
        writer.write(System.lineSeparator())
        // Flushing each line puts it in the file at once instead of waiting for the buffer to
        // fill.
        writer.flush()
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // With debug false, only INFO (4) and above pass, so DEBUG (3), for example, is dropped.
        return debug || priority >= Log.INFO
    }

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The thread name is read here, on the caller's thread, because inside the posted runnable
        // it would give the writer thread's name. The time is captured now for the same reason.
        val threadName = Thread.currentThread().name
        val time = synchronized(dateFormatter) {
            dateFormatter.format(Date())
        }
        val msg = Message.obtain(handler, Runnable {
            writeLogAsync(this@FileLogTree, threadName, time, priority, tag, message, t)
        })
        // An asynchronous message is not held back by a synchronization barrier on the looper.
        msg.isAsynchronous = true
        msg.sendToTarget()
    }
}

/**
 * ASSERT and any unknown priority map to "A".
 */
private fun Int.toPriorityLabel(): String = when (this) {
    Log.VERBOSE -> "V"
    Log.DEBUG -> "D"
    Log.INFO -> "I"
    Log.WARN -> "W"
    Log.ERROR -> "E"
    else -> "A"
}
