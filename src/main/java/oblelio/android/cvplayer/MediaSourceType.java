/*
 * Describes where a playable item's media comes from through three fixed flags: played from local
 * storage, on demand, and audio only.
 */
package oblelio.android.cvplayer;

public enum MediaSourceType {

  /**
   * Online audio: streamed, on demand, audio only.
   */
  ONLINE_AUDIO(false, true, true),
  /*--------------------------点播视频--------------------------*/
  ONLINE_VOD(false, true, false),
  /*--------------------------下载到本地的视频--------------------------*/
  LOCAL_VOD(true, true, false);

  public final boolean localPlay;
  public final boolean vod;
  public final boolean audio;

  MediaSourceType(boolean localPlay, boolean vod, boolean audio) {
    this.localPlay = localPlay;
    this.vod = vod;
    this.audio = audio;
  }
}
