/*
 * A flat record whose fields are all non-null; its snake_case names carry no rename annotations,
 * so reflective JSON mapping uses them as keys.
 */
package com.norrato.main.classcourse.entity

import androidx.annotation.Keep

@Keep
data class MyCourseItemData (
    val c_time: Long,
    val items: String,
    val memo: String,
    val name: String,
    val payment_phone: String,
    val price_id: Int,
    val sranges: Int,
    val status: Int,
    val live_and_record: String,
)
