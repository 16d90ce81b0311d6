/*
 * Pushes an announcement from LiveDataListener.onAnnouncement to both the portrait and landscape
 * view managers, as a task posted with runOnUiThread.
 */
package com.tellenix.bokecc_live_new.activity;

class AnnouncementTask implements Runnable {
  final boolean enabled;
  final LiveDataListener listener;
  final String text;

  AnnouncementTask(LiveDataListener listener, boolean enabled, String text) {
    this.listener = listener;
    this.enabled = enabled;
    this.text = text;
  }

  public void run() {
    // If either orientation is showing the announcement, both managers get true as the third
    // argument; otherwise both get false. This keeps the two orientations in the same shown state.
    if (listener.activity.portaitViewManager.isAnnouncementShown() || listener.activity.landscapeViewManager.isAnnouncementShown()) {
      listener.activity.portaitViewManager.updateAnnouncement(this.enabled, this.text, true);
      listener.activity.landscapeViewManager.updateAnnouncement(this.enabled, this.text, true);
    } else {
      listener.activity.portaitViewManager.updateAnnouncement(this.enabled, this.text, false);
      listener.activity.landscapeViewManager.updateAnnouncement(this.enabled, this.text, false);
    }

  }
}
