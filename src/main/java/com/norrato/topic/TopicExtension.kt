/*
 * Holds optional feed and question ids, a float difficulty, and four integer counters.
 */
package com.norrato.topic

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicExtension(
    val feedId: String?,
    val questionId: String?,
    val difficulty: Float,
    val favorites: Int,
    val notes: Int,
    val wrongs: Int,
    val dos: Int,
)
