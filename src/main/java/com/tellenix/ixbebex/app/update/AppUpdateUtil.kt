/*
 * Finds where update APKs are cached, reads the installed app's version data, and checks and
 * starts the install of a downloaded APK. installApk first checks that the archive has the same
 * package name and the same signature set as the installed app. It then passes the file to a
 * system installer through an ACTION_VIEW intent, with the file attached by FileShareUtils. Lookup
 * failures are logged and turned into -1, an empty string or false rather than thrown.
 */
package com.tellenix.ixbebex.app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.share.FileShareUtils
import java.io.File

/**
 * 下载更新文件相关工具类。
 */
internal object AppUpdateUtil {

    private fun cacheDirPath(context: Context): String {
        // Uses the external cache when it exists and falls back to the internal cache when
        // externalCacheDir is null.
        val dir = context.externalCacheDir ?: context.cacheDir
        return dir!!.absolutePath
    }

    fun apkFile(context: Context, versionCode: String): File {
        // The name is package name plus version code, so "a.b" with "42" gives "a.b42.apk"; the
        // same version always maps to the same path.
        return File(cacheDirPath(context), "${context.packageName}$versionCode.apk")
    }

    fun getVersionCode(context: Context): Int {
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }

    fun getVersionName(context: Context): String {
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    suspend fun isApkCanInstall(context: Context, archiveFile: File): Boolean =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher because parsing reads the file; the result is true only
            // when the package manager can parse the archive.
            return@withContext try {
                val info = context.packageManager
                    .getPackageArchiveInfo(archiveFile.absolutePath, PackageManager.GET_ACTIVITIES)
                info != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    @Suppress("DEPRECATION")
    private fun isSignedAsInstalledApp(context: Context, archiveFile: File): Boolean {
        return try {
            val pm = context.packageManager
            val archive = pm.getPackageArchiveInfo(archiveFile.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            // An archive for another package is rejected before any signatures are read.
            if (archive.packageName != context.packageName) return false
            val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val archiveSignatures = archive.signatures ?: return false
            val installedSignatures = installed.signatures ?: return false
            // Comparing sets ignores order; an empty archive array is refused so that two empty
            // sets cannot count as a match.
            archiveSignatures.isNotEmpty() && archiveSignatures.toSet() == installedSignatures.toSet()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun installApk(context: Activity, file: File): Boolean {
        // A false return here makes the caller show its install-failed message.
        if (!isSignedAsInstalledApp(context, file)) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        FileShareUtils.attachFileToIntent(intent, file, "application/vnd.android.package-archive")
        return try {
            // If no activity can handle the intent, the exception is caught and false is returned.
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
