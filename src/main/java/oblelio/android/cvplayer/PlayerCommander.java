/*
 * Turns player commands into Android Messages on the wrapped Handler, each carrying a MessageCode
 * value and its argument in arg1 or as a boxed obj. Nothing runs here; the Handler's thread takes
 * the messages in send order. PlayerEventHandler casts obj back to the exact boxed type each
 * method puts in, so argument types must stay in step with that class.
 */
package oblelio.android.cvplayer;

import android.os.Handler;

import androidx.annotation.FloatRange;

public class PlayerCommander {

  /**
   * Target of every message; the commands run on its looper's thread.
   */
  private final Handler handler;

  public PlayerCommander(Handler handler) {
    this.handler = handler;
  }

  @Deprecated
  public void sendPlayNext() {
    handler.obtainMessage(MessageCode.CLEAR_LIMIT).sendToTarget();
  }

  @Deprecated
  public void sendPlayPrevious() {
    handler.obtainMessage(MessageCode.RESTART).sendToTarget();
  }

  /**
   * 切换源
   *
   * @param index 源的位置
   */
  public void sendDefinitionIndex(int index) {
    // The index is boxed into obj as an Integer; PlayerEventHandler casts it back and plays that
    // playlist position.
    handler.obtainMessage(PlayerCommander.MessageCode.SET_DEFINITION, index).sendToTarget();
  }

  /**
   * 设置云点播清晰度
   *
   * @param index 配置的位置
   */
  public void sendVodDefinition(int index) {
    handler.obtainMessage(PlayerCommander.MessageCode.SET_DANMU, index).sendToTarget();
  }

  public void sendMuted(boolean soundOn) {
    // The flag is boxed into obj; PlayerEventHandler maps true to main code 1001 and false to
    // 1002.
    handler.obtainMessage(PlayerCommander.MessageCode.SET_MUTED, soundOn).sendToTarget();
  }

  public void sendPause() {
    handler.obtainMessage(PlayerCommander.MessageCode.PAUSE).sendToTarget();
  }

  public void sendSelectVideo(int position, boolean force) {
    // Position goes in arg1 and the force flag in obj; arg2 is an unused 0. With force true the
    // item restarts at 0.
    handler.obtainMessage(PlayerCommander.MessageCode.SELECT_VIDEO, position, 0, force)
      .sendToTarget();
  }

  public void sendAudioOnly(boolean audioOnly) {
    // PlayerEventHandler passes this flag on as force, so true replays the current item from the
    // start.
    handler.obtainMessage(PlayerCommander.MessageCode.SET_AUDIO_ONLY, audioOnly).sendToTarget();
  }

  public void sendStart() {
    handler.obtainMessage(PlayerCommander.MessageCode.RESUME).sendToTarget();
  }

  public void sendSeek(long position) {
    // Boxed as a Long; the handler casts obj to long, so the argument must stay a long.
    handler.obtainMessage(PlayerCommander.MessageCode.SEEK, position).sendToTarget();
  }

  public void sendSourceIndex(int sourceIndex) {
    // The index rides in arg1; PlayerEventHandler's SELECT_SOURCE callback reloads the current
    // item.
    handler.obtainMessage(PlayerCommander.MessageCode.SELECT_SOURCE, sourceIndex, 0).sendToTarget();
  }

  public void sendSpeed(@FloatRange(from = 0.5f, to = 2f) float speed) {
    // The range annotation is a lint hint only; no value is clamped here.
    handler.obtainMessage(PlayerCommander.MessageCode.SET_SPEED, speed).sendToTarget();
  }

  public void sendRelease() {
    handler.obtainMessage(PlayerCommander.MessageCode.RELEASE).sendToTarget();
  }

  public void sendStop() {
    handler.obtainMessage(PlayerCommander.MessageCode.STOP).sendToTarget();
  }

  public void sendSubtitle(boolean checked) {
    handler.obtainMessage(PlayerCommander.MessageCode.SET_SUBTITLE, checked).sendToTarget();
  }

  /**
   * Codes 0 to 17 share PlayerEventHandler's dispatch table with its numeric status codes from 100
   * up, so new values must not collide with those.
   */
  public interface MessageCode {
    int SELECT_VIDEO = 0;

    int PAUSE = 1;

    int RESUME = 2;

    int STOP = 3;

    int SEEK = 4;

    int SELECT_SOURCE = 5;

    int ERROR_REPORT = 6;

    int SET_SPEED = 7;

    int SWITCH_SOURCE_TYPE = 8;

    int RELEASE = 9;

    int SET_AUDIO_ONLY = 10;

    int SET_SOUND = 11;

    int SET_MUTED = 12;

    int CLEAR_LIMIT = 13;

    int RESTART = 14;

    int SET_SUBTITLE = 15;
    /**
     * 设置弹幕
     */
    int SET_DANMU = 16;
    int SET_DEFINITION = 17;
  }
}
