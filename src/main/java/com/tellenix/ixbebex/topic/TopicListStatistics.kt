/*
 * Reports a topic-list click as the xh_topic_list_click event, adding both category names and the
 * chapter name to the common parameters for the current product type.
 */
package com.tellenix.ixbebex.topic

import android.content.Context
import com.tellenix.contract.AppComponent
import com.tellenix.statistic.StatisticUtil

object TopicListStatistics {
    @JvmStatic
    fun logTopicListClick(
        context: Context?,
        category1: String,
        category2: String,
        chapter: String
    ) {
        val productInfo = AppComponent.obtain(context)
            .appInfoBridge
            .productInfo
        // Common parameters depend on the product type, so the same click is tagged per product.
        val map = StatisticUtil.getCommonParams(
            productInfo.productType
        )
        map["xh_category1"] = category1
        map["xh_category2"] = category2
        map["xh_chapter"] = chapter
        StatisticUtil.getStatisticService()
            .apply {
                track(context!!, "xh_topic_list_click", map)
            }
    }
}
