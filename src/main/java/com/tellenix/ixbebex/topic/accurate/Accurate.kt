/*
 * Gson model of the response holding chapter groups, a VIP flag defaulting to false and an
 * optional product.
 */
package com.tellenix.ixbebex.topic.accurate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.tellenix.ixbebex.topic.Exam
import com.tellenix.ixbebex.topic.TopicProduct

@Keep
data class Accurate(
    @SerializedName("charpterList") val chapters: List<Exam.PaperGroup>?,
    @SerializedName("isvip8")  val isVip: Boolean = false,
    @SerializedName("price") val product: TopicProduct?
)
