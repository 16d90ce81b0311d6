/*
 * Holds course guide page data as data classes: a base path plus price groups, each group carrying
 * a name, a type and its own list of items.
 */
package com.norrato.main.entity

import androidx.annotation.Keep

@Keep
data class CourseGuidePageData(
    val basepath: String,
    val prices: List<PriceItem>
) {
    /**
     * One price group; name and type describe the group, and list holds its entries.
     */
    @Keep
    data class PriceItem(
        val name: String,
        val type: String,
        val list: List<ListItem>
    )

    /**
     * A single entry. Every field is read-only except basePath and courseType, which are mutable
     * and have defaults, so they can be assigned after the item is built.
     */
    @Keep
    data class ListItem(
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
        val zhuanye: String,
        var basePath: String = "",
        var courseType: String = ""
    )
}
