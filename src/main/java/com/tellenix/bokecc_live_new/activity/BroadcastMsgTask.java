/*
 * Turns a room broadcast string into a system line in the chat panel, with empty user fields and
 * the publisher flag set.
 */
package com.tellenix.bokecc_live_new.activity;

import com.tellenix.bokecc_live_new.module.ChatEntity;

class BroadcastMsgTask implements Runnable {
  final String msg;
  final LiveDataListener listener;

  BroadcastMsgTask(LiveDataListener listener, String msg) {
    this.listener = listener;
    this.msg = msg;
  }

  public void run() {
    // chatController stays null until initLiveRoom runs, so a broadcast that arrives before then
    // is dropped and not queued.
    if (listener.activity.chatController != null) {
      ChatEntity entity = new ChatEntity();
      entity.setUserId("");
      entity.setUserName("");
      entity.setPrivate(false);
      entity.setPublisher(true);
      entity.setMsg("系统消息: " + this.msg);
      entity.setTime("");
      entity.setUserAvatar("");
      listener.activity.chatController.addChat(entity);
    }

  }
}
