/*
 * Applies the SDK's video/document swap. The flag is inverted because switchMainView(true) puts
 * the video in the small corner overlay.
 */
package com.tellenix.bokecc_live_new.activity;

class SwitchVideoDocTask implements Runnable {
  final boolean videoMain;
  final LiveDataListener listener;

  SwitchVideoDocTask(LiveDataListener listener, boolean videoMain) {
    this.listener = listener;
    this.videoMain = videoMain;
  }

  public void run() {
    listener.activity.switchMainView(!this.videoMain);
  }
}
