/*
 * Wraps the list of questions one JSON response carries under quesDetailList.
 */
package com.tellenix.ixbebex.topic.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicDetails(val quesDetailList: List<Topic>)
