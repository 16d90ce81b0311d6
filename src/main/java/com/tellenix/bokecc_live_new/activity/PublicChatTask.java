/*
 * Shows one incoming public chat message both as a danmaku and as a chat-panel entry, and records
 * the sender's name.
 */
package com.tellenix.bokecc_live_new.activity;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.tellenix.bokecc_live_new.util.ChatMessageUtil;

import java.util.Collections;

class PublicChatTask implements Runnable {
  final ChatMessage message;
  final LiveDataListener listener;

  PublicChatTask(LiveDataListener listener, ChatMessage message) {
    this.listener = listener;
    this.message = message;
  }

  public void run() {
    // Messages that ChatMessageUtil marks as special skip the danmaku layer but still reach the
    // chat panel and the name map.
    if (!ChatMessageUtil.isSpecialMessage(this.message.getMessage())) {
      listener.activity.mDanMuView.addDanMus(Collections.singletonList(listener.activity.buildDanmu(this.message)));
    }

    if (listener.activity.chatController != null) {
      listener.activity.chatController.addChat(this.listener.toChatEntity(this.message));
    }

    listener.userNames.put(this.message.getUserId(), this.message.getUserName());
  }
}
