/*
 * Carries a live room's id, detail, doc flag, user id and title, and exposes each again under a
 * second read-only name.
 */
package com.tellenix.ixbebex.live.live

data class LiveRoomConfig(
        val liveId: String,
        val detail: LiveDetailDTO.LiveDetail,
        val enableDoc: Boolean,
        val userId: String,
        val title: String
) {
        /**
         * Each alias getter below returns its constructor property unchanged, so both names always
         * give the same value.
         */
        val liveDetail: LiveDetailDTO.LiveDetail get() = detail
        val isDocEnabled: Boolean get() = enableDoc
        val liveRoomId: String get() = liveId
        val roomTitle: String get() = title
        val roomUserId: String get() = userId
}
