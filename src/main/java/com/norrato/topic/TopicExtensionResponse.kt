package com.norrato.topic

import com.squareup.moshi.JsonClass

/**
 * Topic extension response payload.
 *
 * Response shape:
 * `{ "code": 0, "list": [TopicExtension] }`
 */
@JsonClass(generateAdapter = true)
class TopicExtensionResponse(
    val code: Int = 0,
    val list: MutableList<TopicExtension>? = null,
)
