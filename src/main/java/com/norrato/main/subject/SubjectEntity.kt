/*
 * Describes one selectable subject, including its port and a mutable selection flag.
 */
package com.norrato.main.subject

import androidx.annotation.Keep

@Keep
data class SubjectEntity(
    val productType: String,
    val productName: String,
    val port:Int,
    var isSelected: Boolean
)
