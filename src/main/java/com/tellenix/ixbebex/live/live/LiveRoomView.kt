/*
 * Lists what a live room screen must support, as called by the room event listener: chat,
 * announcement, user count, quality and line choices, chat enablement, stream view, streaming
 * state and kick-out.
 */
package com.tellenix.ixbebex.live.live

import androidx.annotation.UiThread

import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView

/**
 * The annotation marks every method here as expected to run on the UI thread.
 */
@UiThread
interface LiveRoomView {
    fun appendChatMessage(message: ChatMessage)

    fun kickOut()

    fun setAnnouncement(announcement: String?)

    fun updateUserCount(userCount: Int)

    /**
     * selectIndex points into qualities; the listener never passes a negative value.
     */
    fun selectQuality(qualities: List<LiveQualityInfo>, selectIndex: Int)

    fun setChatEnabled(enabled: Boolean)

    fun attachStreamView(view: HDMediaView)

    fun appendHistoryMessages(messages: List<ChatMessage>)

    fun setStreaming(streaming: Boolean)

    fun updateLines(lives: List<LiveLineInfo>, index: Int)
}
