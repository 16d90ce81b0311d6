/*
 * Replays one batch of past chat messages into the chat panel, in list order, and records each
 * sender's name in the listener's userNames map.
 */
package com.tellenix.bokecc_live_new.activity;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;
import java.util.Iterator;

class HistoryChatTask implements Runnable {
  final ArrayList message;
  final LiveDataListener listener;

  HistoryChatTask(LiveDataListener listener, ArrayList message) {
    this.listener = listener;
    this.message = message;
  }

  public void run() {
    Iterator iterator = this.message.iterator();

    while(iterator.hasNext()) {
      ChatMessage message = (ChatMessage)iterator.next();
      // The name is recorded even when chatController is still null. If the same user id appears
      // more than once, the last name seen wins.
      if (listener.activity.chatController != null) {
        listener.activity.chatController.addChat(this.listener.toChatEntity(message));
      }

      listener.userNames.put(message.getUserId(), message.getUserName());
    }

  }
}
