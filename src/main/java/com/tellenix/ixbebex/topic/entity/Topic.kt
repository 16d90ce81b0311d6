/*
 * Holds one question record decoded from JSON by Moshi's generated adapter, with answer texts,
 * ids, counters and flags as received. index and topicType are @Transient, so they stay out of
 * JSON and keep their defaults. sortKey joins the two ids as digits, e.g. "12" and "3" give "123".
 */
package com.tellenix.ixbebex.topic.entity

import com.norrato.topic.TopicEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
    var analysis: String,
    var answerA: String,
    var answerB: String,
    var answerC: String,
    var answerD: String,
    var answerE: String,
    val charpterId: String,
    val comments: Int,
    val gifUrl: String = "",
    val audioId: String = "",
    val commonTestSubject: String,
    val feedId: String,
    val hasExplain: Int,
    val isfavorite: String,
    val noteContent: String,
    val preTestSubject: String,
    val productType: String,
    val questionAnswer: String,
    val questionBId: String,
    val questionId: String,
    val questionType: String,
    val status: Int,
    val tempA: String,
    val tempAnswer: String,
    val testId: Int,
    var testSubject: String,
    val wrongCount: Int,
    val optionsList: List<String> = ArrayList(),
    var rightAnswerList: List<String> = ArrayList(),
    @Transient var index: Int = 0,
    @Transient var topicType: TopicEntity.TopicType = TopicEntity.TopicType.SingleChoice,
) {
    // questionId followed by questionBId, each taken as 0 when it is not a number
    val sortKey: String
        get() = "${questionId.toIntOrNull() ?: 0}${questionBId?.toIntOrNull() ?: 0}"

    /**
     * True only when the raw flag is exactly "0"; any other value, "1" or "" included, gives
     * false.
     */
    val isFavorite: Boolean
        get() = "0" == isfavorite
}
