package com.tellenix.statistic

import android.content.Context
import com.norrato.util.EventTracker

/**
 * 统计事件：参数带上当前的产品类型
 */
class StatisticHelper private constructor() {

    fun track(context: Context, event: String, params: Map<String, Any>) {
        EventTracker.track(event, params)
    }

    companion object {
        private val INSTANCE = StatisticHelper()

        @JvmStatic
        fun getInstance(): StatisticHelper = INSTANCE

        @JvmStatic
        fun createParams(productType: String?): MutableMap<String, Any> {
            val params = HashMap<String, Any>()
            params["xh_productType"] = productType ?: ""
            return params
        }
    }
}
