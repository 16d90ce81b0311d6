/*
 * Applies one SDK play status to the activity's views and to both view managers; LiveDataListener
 * posts it to the UI thread.
 */
package com.tellenix.bokecc_live_new.activity;

import com.bokecc.sdk.mobile.live.DWLive;

class PlayStatusTask implements Runnable {
  final DWLive.PlayStatus status;
  final LiveDataListener listener;

  PlayStatusTask(LiveDataListener listener, DWLive.PlayStatus status) {
    this.listener = listener;
    this.status = status;
  }

  public void run() {
    // Only PLAYING and PREPARING are handled; any other status leaves the screen as it is. The
    // integers are Android visibility values: 0 is View.VISIBLE and 8 is View.GONE.
    switch (this.status) {
      case PLAYING:
        listener.activity.rlLoading.setVisibility(0);
        listener.activity.tvLiveStatus.setVisibility(8);
        // Whether the document view reappears depends on the template type rather than always
        // showing it.
        listener.activity.updateDocVisibility();
        listener.activity.textureView.setVisibility(0);
        // playing gates LiveActivity.onPlayClick, so taps on the video toggle the controls from
        // this point on.
        listener.activity.playing = true;
        listener.activity.portaitViewManager.onLiveStarted();
        listener.activity.landscapeViewManager.onLiveStarted();
        break;
      case PREPARING:
        listener.activity.rlLoading.setVisibility(8);
        listener.activity.tvLiveStatus.setVisibility(0);
        listener.activity.tvLiveStatus.setText("直播尚未开始");
        listener.activity.docView.setVisibility(8);
        listener.activity.textureView.setVisibility(8);
        listener.activity.portaitViewManager.setLiveReady(false);
        listener.activity.landscapeViewManager.setLiveReady(false);
    }

  }
}
