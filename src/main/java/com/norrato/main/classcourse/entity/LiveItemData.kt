/*
 * Moshi's generated adapter reads a nullable class name plus a non-null TimeTable list, and @Keep
 * preserves it.
 */
package com.norrato.main.classcourse.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LiveItemData(
    val className: String?,
    val timeTableList: List<TimeTable>,
)
