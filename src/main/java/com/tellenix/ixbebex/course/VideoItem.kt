package com.tellenix.ixbebex.course

import java.io.Serializable
import x4.b_2

/**
 * Serializable so a list of these can travel as an intent extra.
 */
class VideoItem(
    private val title: String,
    private val videoId: String,
    private val recordId: String,
) : Serializable, b_2 {
    override fun getTitle(): String = title

    override fun getVideoId(): String = videoId

    /**
     * Limit, subtitle and role values are fixed constants.
     */
    override fun getLimitWatchPosition(): Long = 0

    override fun getRecordId(): String = recordId

    override fun getSubTitleUrl(): String? = null

    override fun getRoleType(): Int = 0

    override fun isLegacyAccount(): Boolean = false
}
