/*
 * Starts third-party SDKs at most once per process: init guards initSdks with an atomic flag, and
 * initSdks passes the static config's key and channel to the analytics SDK.
 */
package com.norrato.hukao

import android.app.Application
import com.tellenix.contract.AppComponent
import com.tellenix.statistic.UmengAnalytics
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 初始化第三方的SDK
 *
 */
object ThirdPartySdkInitializer {

    private const val logTag = "初始化第三方的SDK--->"

    /**
     * 是否已初始化
     */
    private val initialized = AtomicBoolean(false)

    private fun initSdks(application: Application) {
        Timber.tag(logTag).d("开始第三方SDK初始化。。。。。")
        val appStaticConfig = AppComponent.obtain(application).getAppStaticConfig()

        UmengAnalytics.init(
            application,
            appStaticConfig.umengAnalysisApkKey,
            appStaticConfig.apkChannel,
            ""
        )

    }

    @JvmStatic
    fun init(app: Application) {
        // compareAndSet lets only the first caller through, even under concurrent calls, and later
        // calls do nothing.
        if (initialized.compareAndSet(false, true)) {
            initSdks(app)
        }
    }
}
