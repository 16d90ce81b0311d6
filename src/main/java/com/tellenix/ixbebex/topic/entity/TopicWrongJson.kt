/*
 * Keep-annotated data class pairing an integer id with an integer state.
 */
package com.tellenix.ixbebex.topic.entity

import androidx.annotation.Keep

@Keep
data class TopicWrongJson(
    val id: Int,
    val state: Int
)
