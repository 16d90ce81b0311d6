/*
 * Downloads the APK for an AppVersion and reports on it through the LiveData that startDownload
 * returns to the caller. The target file is chosen by versionCode, and downloadApk runs on the IO
 * dispatcher. Progress callbacks post Progress states while the download runs. After it ends, an
 * install check emits Success or Failure.
 */
package com.tellenix.ixbebex.app.update.download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellenix.ixbebex.app.update.AppUpdateUtil
import com.tellenix.ixbebex.app.update.version.AppVersion
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Description : 用于下载 app
 */
internal class DownloadVM(application: Application) : AndroidViewModel(application) {

    /**
     * Download errors are only logged, not rethrown, so startDownload always goes on to the
     * install check, which turns a failed download into Failure.
     */
    private suspend fun downloadApk(apkFile: File, appVersion: AppVersion, downloadState: MutableLiveData<DownloadState>) =
        withContext(Dispatchers.IO) {
            try {
                // The callback runs on the downloader's thread, so each update is relaunched in
                // viewModelScope, whose main dispatcher allows setting LiveData.value.
                val apkDownloader = ApkDownloader(apkFile) { progress, writeBytesCount, contentLength ->
                    viewModelScope.launch {
                        downloadState.value = DownloadState.Progress(progress, contentLength, writeBytesCount)
                    }
                }
                apkDownloader.download(appVersion.downloadUrl)
            } catch (e: Exception) {
                Timber.tag("下载App失败").e(e)
            }
        }

    /**
     * 下载客户端的 APK 文件
     */
    fun startDownload(appVersion: AppVersion): LiveData<DownloadState> {
        val downloadState = MutableLiveData<DownloadState>()
        val apkFile = AppUpdateUtil.apkFile(getApplication(), appVersion.versionCode.toString())
        viewModelScope.launch {
            apkFile.delete()
            downloadApk(apkFile, appVersion, downloadState)
            if (AppUpdateUtil.isApkCanInstall(getApplication(), apkFile)) {
                downloadState.value = DownloadState.Success(apkFile)
            } else {
                downloadState.value = DownloadState.Failure
            }
        }
        return downloadState
    }
}
