/*
 * A plain record pairing a received flag with a price id and a product name.
 */
package com.norrato.main.entity

import androidx.annotation.Keep

@Keep
data class CourseTips (
    val isReceive: Boolean,
    val priceId: Int,
    val productName: String,
)
