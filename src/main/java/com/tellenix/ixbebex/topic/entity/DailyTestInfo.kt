package com.tellenix.ixbebex.topic.entity

import com.squareup.moshi.JsonClass

/**
 * This class is used to model the info of daily self-test.
 * */
@JsonClass(generateAdapter = true)
data class DailyTestInfo(val answers: List<Any>, val code: Int, val questions: String)
