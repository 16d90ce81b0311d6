/*
 * Models a course listing as nested data classes: one price record plus year groups, each year
 * holding tables, each table chapters and each chapter videos. Only the defaulted var fields can
 * change after construction.
 */
package com.norrato.hukao.course.entity

import androidx.annotation.Keep

@Keep
data class MyCourseEntity(
    val cmsProductPrice: CmsProductPrice,
    val tableListMap: List<TableMap>
) {
    @Keep
    data class CmsProductPrice(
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
    )

    /**
     * isSelected is mutable but part of the generated equals and hashCode, so flipping it changes
     * equality and can misplace an instance already stored in a hash set or map.
     */
    @Keep
    data class TableMap(
        val tableList: List<Table>,
        val years: String,
        var isSelected: Boolean = false
    )

    @Keep
    data class Table(
        val chapters: List<Chapter>,
        val classId: Int,
        val className: String,
        val className1: String,
        val description: String,
        val hasLive: Int,
        val status: Boolean,
        val year: String,
        var isLast: Boolean = false
    )

    /**
     * When omitted from the constructor, the defaulted vars start at 0, an empty string or false.
     */
    @Keep
    data class Chapter(
        val chapterId: Int,
        val title: String,
        val videos: List<Video>,
        var parentId: Int = 0,
        var parentName: String = "",
        var recordIndex: Int = 0,
        var isLast: Boolean = false,
        var lastRecordIndex: Int = 0
    )

    @Keep
    data class Video(
        val duration: String,
        val polyvId: String,
        val polyvId1: String,
        val role: Int,
        val srt: String,
        val title: String
    )
}
