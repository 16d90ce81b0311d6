/*
 * Models a topic collection as Gson reads it from JSON: the top level holds the units listed under
 * the JSON key "charpters", a boolean flag, and a price that may be null. Each unit holds
 * chapters. @Keep keeps the field names intact so that Gson's name-based mapping still matches the
 * JSON keys.
 */
package com.norrato.main.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.tellenix.contract.topicentity.topicinfo.TopicRecord

/**
 * 雅题
 */
@Keep
data class YaTiEntity(
    @SerializedName("charpters")
    val topicUnits: List<TopicUnit>,
    val isvip8: Boolean,
    val price: Price?
) {
    @Keep
    data class Price(
        val adpic: String,
        val appleid: String,
        val appleprice: Double,
        val auditionvip: String,
        val clickNum: Int,
        val crmMemo: String,
        val crmorderno: String,
        val crmprice: String,
        val crmstatus: String,
        val discount: String,
        val freeVip: String,
        val goumai: Boolean,
        val id: Int,
        val ishot: Boolean,
        val isshu: Boolean,
        val isxiti: Boolean,
        val livevip: String,
        val memo: String,
        val name: String,
        val orderNo: Int,
        val packages: String,
        val paymode: Int,
        val price: Double,
        val refund: String,
        val refzhuanye: String,
        val shulist: String,
        val srange: String,
        val status: String,
        val tags: String,
        val tikuvip: String,
        val tpl: String,
        val usemap: Boolean,
        val videoitems: String,
        val videovip: String,
        val zhuanye: String
    )

    /**
     * isLast is a mutable var that defaults to false, so the code can set it after parsing.
     */
    @Keep
    data class TopicUnit(
        val ParentId: String,
        val charpterId: String,
        val charpterName: String,
        val list: List<Chapter>,
        var isLast: Boolean = false
    )

    /**
     * total, doTopicInfo and isLast are mutable and default to 0, null and false.
     */
    @Keep
    data class Chapter(
        val charpterId: Int,
        val charpterName: String,
        val parentId: String,
        var total: Int = 0,
        var doTopicInfo: TopicRecord? = null,
        var isLast: Boolean = false
    )
}
