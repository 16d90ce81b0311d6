/*
 * Wraps the Umeng SDK. preInit and init both configure it with the application context, and init
 * also sets SDK logging from DebugUtils and, on debuggable builds, logs the test device id and
 * mac. signIn and signInWithProvider forward user sign-ins to MobclickAgent. As an uncaught
 * exception handler the object records the throwable as a custom crash log, then calls
 * MobclickAgent.onKillProcess and neither rethrows nor passes the exception on.
 */
package com.tellenix.statistic

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import appcontext.AppContextHolder
import org.json.JSONObject

/**
 * 友盟统计相关
 *
 */
object UmengAnalytics : Thread.UncaughtExceptionHandler{

    private const val TAG = "友盟统计"

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, pushSecret: String?) {
        UMConfigure.setLogEnabled(DebugUtils.isDebuggable(context))
        UMConfigure.init(
            context.applicationContext,
            appKey, channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            pushSecret
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        UMConfigure.setProcessEvent(true)
        Log.i(TAG, "init: --->")

        if (DebugUtils.isDebuggable(context)) {
            // Reads entries 0 and 1 of the returned array into a JSON object that is only logged.
            val array = UMConfigure.getTestDeviceInfo(context)
            val jSONObject = JSONObject()
            jSONObject.put("device_id", array[0])
            jSONObject.put("mac", array[1])
            val deviceInfo = jSONObject.toString()
            Log.i(TAG, "设备信息:$deviceInfo")
        }
    }

    @JvmStatic
    /**
     * 用户登录统计
     * @param id 登录的用户 ID
     */
    fun signIn(id: String) {
        MobclickAgent.onProfileSignIn(id)
    }

    @JvmStatic
    /**
     * 用户登录统计
     * @param provider 登录渠道
     * @param id 登录的用户 ID
     */
    fun signInWithProvider(provider: String, id: String) {
        MobclickAgent.onProfileSignIn(provider, id)
    }

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String) {
        // Forwards only the application context, key and channel; it sets no logging, page mode or
        // process events, unlike init.
        UMConfigure.preInit(context.applicationContext, appKey, channel)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Any exception from the crash log call is swallowed, so onKillProcess still runs.
        try {
            UMCrash.generateCustomLog(e, "友盟")
        } catch (e2: Exception) {
        }

        MobclickAgent.onKillProcess(AppContextHolder.getContext())
    }
}
