package com.norrato.topic

import com.squareup.moshi.JsonClass

/**
 * 试题题干摘要信息
 */
@JsonClass(generateAdapter = true)
data class TopicDescResponse(val quesAbbList: List<TopicDesc>?)
