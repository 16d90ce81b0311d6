package com.tellenix.statistic

/**
 * 统计的公共参数与服务
 */
object StatisticUtil {
    @JvmStatic
    fun getCommonParams(productType: String?): MutableMap<String, Any> = StatisticHelper.createParams(productType)

    @JvmStatic
    fun getStatisticService(): StatisticHelper = StatisticHelper.getInstance()
}
