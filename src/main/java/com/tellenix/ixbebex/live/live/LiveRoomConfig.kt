package com.tellenix.ixbebex.live.live

/**
 * As a data class, equality and copy cover all five fields. The getters return the same values as
 * the properties.
 */
data class LiveRoomConfig(
        val liveId: String,
        val detail: LiveDetailDTO.LiveDetail,
        val enableDoc: Boolean,
        val userId: String,
        val title: String
) {
        fun getLiveDetail(): LiveDetailDTO.LiveDetail = detail
        fun isDocEnabled(): Boolean = enableDoc
        fun getLiveRoomId(): String = liveId
        fun getRoomTitle(): String = title
        fun getRoomUserId(): String = userId
}
