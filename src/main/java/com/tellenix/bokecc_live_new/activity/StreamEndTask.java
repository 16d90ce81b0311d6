/*
 * Switches the activity into its ended state when the SDK reports that the stream has finished.
 */
package com.tellenix.bokecc_live_new.activity;

class StreamEndTask implements Runnable {
  final LiveDataListener listener;

  StreamEndTask(LiveDataListener listener) {
    this.listener = listener;
  }

  public void run() {
    listener.activity.docView.clearDrawInfo();
    listener.activity.docView.setVisibility(8);
    listener.activity.textureView.setVisibility(8);
    // player is created in initLiveRoom. It is paused, stopped and reset in that order here, while
    // releasing it is left to onDestroy.
    listener.activity.player.pause();
    listener.activity.player.stop();
    listener.activity.player.reset();
    listener.activity.rlLoading.setVisibility(8);
    listener.activity.tvLiveStatus.setVisibility(0);
    listener.activity.tvLiveStatus.setText("直播已经结束");
    // Both managers are deactivated and marked not ready before each is told the live has ended.
    listener.activity.portaitViewManager.setActive(false);
    listener.activity.landscapeViewManager.setActive(false);
    listener.activity.portaitViewManager.setLiveReady(false);
    listener.activity.landscapeViewManager.setLiveReady(false);
    listener.activity.portaitViewManager.onLiveEnded();
    listener.activity.landscapeViewManager.onLiveEnded();
  }
}
