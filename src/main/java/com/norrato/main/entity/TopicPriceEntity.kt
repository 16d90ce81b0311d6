/*
 * Pairs an integer code with one nested Price record, which holds the record's fields as read-only
 * values: Double amounts, several String and Boolean flags, and some fields typed Any.
 */
package com.norrato.main.entity

import androidx.annotation.Keep

@Keep
data class TopicPriceEntity(
    val code: Int,
    val price: Price
) {
    /**
     * Kept the same way as the outer class; properties typed Any accept any non-null value, so a
     * reader must check the runtime type before using one.
     */
    @Keep
    data class Price(
        val adpic: String,
        val appleid: String,
        val appleprice: Double,
        val auditionVideo: Any,
        val clickNum: Int,
        val crmMemo: String,
        val crmorderno: Any,
        val crmprice: String,
        val crmstatus: String,
        val discount: String,
        val dls: Any,
        val goumai: Boolean,
        val goumaiV2: Any,
        val id: Int,
        val imgPathWeb: Any,
        val ishot: Boolean,
        val isshu: Boolean,
        val isxiti: Boolean,
        val livevip: String,
        val memo: String,
        val name: String,
        val paymode: Int,
        val price: Double,
        val refund: Any,
        val refzhuanye: Any,
        val shulist: Any,
        val srange: String,
        val status: String,
        val studentStatus: Any,
        val tpl: Any,
        val usemap: Boolean,
        val videovip: String,
        val zhuanye: String
    )
}
