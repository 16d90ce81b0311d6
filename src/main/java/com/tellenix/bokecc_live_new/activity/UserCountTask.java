/*
 * Shows the online viewer count reported by the SDK in both the portrait and landscape view
 * managers.
 */
package com.tellenix.bokecc_live_new.activity;

class UserCountTask implements Runnable {
  final int count;
  final LiveDataListener listener;

  UserCountTask(LiveDataListener listener, int count) {
    this.listener = listener;
    this.count = count;
  }

  public void run() {
    listener.activity.portaitViewManager.setUserCount(this.count);
    listener.activity.landscapeViewManager.setUserCount(this.count);
  }
}
