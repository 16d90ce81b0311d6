/*
 * Asks the server for the versions matching this build's product type and version name, and turns
 * the reply into a CheckResult. Each checkVersion call makes a fresh LiveData that one coroutine
 * in viewModelScope fills once, so callers observe only their own result.
 */
package com.tellenix.ixbebex.app.update.version

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellenix.contract.AppComponent
import com.tellenix.ixbebex.app.update.AppUpdateUtil
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Apk版本信息ViewModel
 */
class ApkVersionVM(application: Application) : AndroidViewModel(application) {
    fun checkVersion(): LiveData<CheckResult> {
        val result = MutableLiveData<CheckResult>()
        viewModelScope.launch {
            // Any exception here becomes NetworkError after being logged, whether it comes from
            // the config lookup, version lookup, request or parsing.
            result.value = try {
                val apkType = AppComponent.obtain(getApplication()).appStaticConfig.apkProductType
                val versionName = AppUpdateUtil.getVersionName(getApplication())
                val versionList = createApi().fetchVersionList(
                        apkType,
                        versionName,
                )
                // Only the first entry is compared. An empty list gives UpToDate, and so does an
                // equal code: a server code of 12 against an installed 12 is not newer.
                versionList.firstOrNull()?.let { appVersion ->
                    if (appVersion.versionCode > AppUpdateUtil.getVersionCode(getApplication())) {
                        CheckResult.NewVersion(appVersion)
                    } else {
                        CheckResult.UpToDate
                    }
                } ?: CheckResult.UpToDate
            } catch (e: Exception) {
                Timber.tag("检查版本").e(e)
                CheckResult.NetworkError
            }
        }
        return result
    }

}
