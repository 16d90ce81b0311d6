/*
 * Models a nested JSON response for Moshi: a map of integer counts plus a three-level chapter tree
 * whose deepest level holds questions. Each level is reached through a renamed list key, so the
 * Kotlin names differ from the JSON keys.
 */
package com.tellenix.ixbebex.topic.wrong

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicWrong(
    val allCount: Map<String, Int>,

    @Json(name = "wrongListOne")
    val dataList: List<TopicCategory>
) {

    /**
     * Top level of the tree; the JSON key charpterName fills typeCategoryName. Count defaults to 0
     * when absent and stays writable after parsing.
     */
    @JsonClass(generateAdapter = true)
    data class TopicCategory(
        val charpterId: Int,
        @Json(name = "charpterName")
        val typeCategoryName: String,
        @Json(name = "charpterTwoDtoChildrenList")
        val topicUnitList: List<TopicUnit>,
        val oneCharpterName: String,
        val parentId: Int,
        val threeCharpterName: String,
        val twoCharpterName: String,
        var count: Int = 0,
    )

    @JsonClass(generateAdapter = true)
    data class TopicUnit(
        val charpterId: Int,
        val charpterName: String,
        @Json(name = "charpterThreeDtoChildrenList")
        val topicChapterList: List<TopicChapter>,
        val oneCharpterName: String,
        val parentId: Int,
        val threeCharpterName: String,
        val twoCharpterName: String,
        var count: Int = 0,
    )

    /**
     * Deepest chapter level, holding the questions directly.
     */
    @JsonClass(generateAdapter = true)
    data class TopicChapter(
        val charpterId: Int,
        val charpterName: String,
        val oneCharpterName: String,
        val parentId: Int,
        val threeCharpterName: String,
        val twoCharpterName: String,

        val questionList: List<Question>,
        var count: Int = 0,
    )

    /**
     * Unlike the chapter levels, count here is read-only with no default, so the JSON must supply
     * it; charpterId is a String here.
     */
    @JsonClass(generateAdapter = true)
    data class Question(
        val ansow: String,
        val charpterId: String,
        val count: Int,
        val productType: String,
        val questionAnswer: String,
        val questionID: String,
        val state: Int,
        val testSubject: String,
        val updateTime: String,
        val username: String,
    )
}
