/*
 * Starts topic data sync through DataSyncHelper on every login callback and every product change,
 * and once about a second after initialize runs. The two page-opening methods only forward to
 * PracticeModePerformer and TopicWrongPreViewActivity.
 */
package com.tellenix.ixbebex.topic

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.norrato.global.AppProduct
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.tellenix.ixbebex.topic.modes.PracticeModePerformer
import com.tellenix.ixbebex.topic.topic.DataSyncHelper
import com.tellenix.ixbebex.topic.wrong.TopicWrongPreViewActivity

/**
 * 模块初始化处理
 *
 */
object TopicInitializer {
    private fun initTopicModule(application: Application) {
        DataSyncHelper.syncData(application)
    }

    @JvmStatic
    fun initialize(app: Application) {
        UserInfoManager.getInstance(app).addLoginListener(object : UserInfoManager.LoginListener {
            override fun onLogin(userManager: UserInfoManager, isLogined: Boolean) {
                // Syncs on every login callback, whatever the value of isLogined.
                initTopicModule(app)
            }

            override fun onLogout(result: Int) {

            }
        })

        AppProductManager.getInstance(app)
            .addListener(object : AppProductManager.ProductChangeListener {
                override fun onProductSwitching() {
                }

                override fun onProductChanged(product: AppProduct?) {
                    initTopicModule(app)
                }
            })
        // Posted to the main looper so one sync happens 1000 ms later even if no login or product
        // event ever arrives.
        Handler(Looper.getMainLooper()).postDelayed({ initTopicModule(app) }, 1000)
    }

    fun startTopicPage(
        context: Context,
        chapterId: Int,
        chapterName: String,
        unitName: String
    ) {
        PracticeModePerformer.startTopicPage(context, chapterId, chapterName, unitName)
    }

    fun openWrongPreview(context: Context) {
        TopicWrongPreViewActivity.start(context)
    }
}
