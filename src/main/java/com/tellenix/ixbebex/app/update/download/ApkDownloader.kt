/*
 * Fetches a URL with a blocking OkHttp call and streams the body into the given file, passing
 * progress to the listener after each buffer. download blocks, so it must run off the main thread.
 * A response that is not successful closes its body and throws NetworkErrorException. IO errors
 * during the write propagate to the caller.
 */
package com.tellenix.ixbebex.app.update.download

import android.accounts.NetworkErrorException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Describe: 下载APK。
 */
internal class ApkDownloader(
    private val file: File,
    private val mOnDownloadListener: (progress: Float, totalBytes: Long, currentBytes: Long) -> Unit,
) {

    /**
     * Each downloader builds its own client.
     */
    private val client = OkHttpClient()

    @Throws(IOException::class)
    private fun writeResponse(response: Response) {

        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            inputStream = response.body()!!.byteStream()
            file.parentFile?.mkdirs()
            // Any earlier file at this path is removed before writing starts.
            if (file.exists()) {
                file.delete()
            }
            // contentLength is the declared body size; progress is only reported while it is
            // non-zero.
            val totalBytes = response.body()!!.contentLength()
            var currentTotalBytes = 0L
            val buffer = ByteArray(8192)
            var len: Int
            fos = FileOutputStream(file)

            while ((inputStream.read(buffer).also { len = it }) != -1) {
                currentTotalBytes += len
                fos.write(buffer, 0, len)
                if (totalBytes != 0L) {
                    // Called on the download thread after each read of up to 8192 bytes; 2,500,000
                    // of 10,000,000 bytes gives 25.0.
                    mOnDownloadListener(
                        currentTotalBytes * 100f / totalBytes,
                        totalBytes,
                        currentTotalBytes
                    )
                }
            }
            fos.flush()
        } finally {
            try {
                response.body()!!.close()
                inputStream?.close()
            } catch (e: IOException) {
            }
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
    }

    @Throws(NetworkErrorException::class, IOException::class)
    fun download(url: String) {
        val request: Request = Request.Builder()
            .url(url).get()
            .build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.body()?.close()
            // The message carries the HTTP status code.
            throw NetworkErrorException("net error code = ${response.code()}")
        }

        writeResponse(response)
    }

    companion object {
        private const val TAG = "ApkDownloader"
    }
}
