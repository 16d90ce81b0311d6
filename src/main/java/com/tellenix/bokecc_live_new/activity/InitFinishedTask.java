/*
 * Hands the current quality index and the list of available stream qualities from the SDK's init
 * callback to both orientation view managers, on the UI thread.
 */
package com.tellenix.bokecc_live_new.activity;

import java.util.List;

class InitFinishedTask implements Runnable {
  final List qualities;
  final int qulityCurrent;
  final LiveDataListener listener;

  InitFinishedTask(LiveDataListener listener, int qulityCurrent, List qualities) {
    this.listener = listener;
    this.qulityCurrent = qulityCurrent;
    this.qualities = qualities;
  }

  public void run() {
    // The landscape manager gets the values first, then the portrait manager gets the same values.
    listener.activity.landscapeViewManager.setQualities(this.qulityCurrent, this.qualities);
    listener.activity.portaitViewManager.setQualities(this.qulityCurrent, this.qualities);
  }
}
