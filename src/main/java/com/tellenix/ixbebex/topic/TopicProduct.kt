/*
 * Gson-mapped product entry with price, discount and a buy flag, plus a helper that computes the
 * price after discount.
 */
package com.tellenix.ixbebex.topic

import com.google.gson.annotations.SerializedName

data class TopicProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("adpic")
    val image: String?,
    @SerializedName("price")
    val originPrice: Float,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("goumai")
    val enableBuy: Boolean
) {
    // discount is a percentage of the original price
    fun getDiscountedPrice(): Float {
        // Dividing by 100f keeps the math in floating point: originPrice 200 with discount 80
        // gives 200 * 0.8 = 160.
        return originPrice * (discount / 100f)
    }
}
