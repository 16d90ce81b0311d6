/*
 * The states a download reports: percent progress with byte counts, success with the APK file, or
 * failure.
 */
package com.tellenix.ixbebex.app.update.download

import java.io.File

internal sealed class DownloadState {

    object Failure : DownloadState()

    class Success(val apkFile: File) : DownloadState()

    class Progress(val progress: Float, val currentBytes: Long, val totalBytes: Long) : DownloadState()
}
