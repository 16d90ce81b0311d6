/*
 * Runs the player's event logic: the constructor binds each command code from PlayerCommander and
 * each numeric status code to a callback. Each callback updates the current PlayItem and forwards
 * new codes to the main, delay or service Handler. Choosing a track goes through playVideo, which
 * saves the outgoing item's progress, loads the new item's stored record, prefers a local URI over
 * an online one, and then announces the item. The playlist comes in through setPlayer and starts
 * null. getCurrentVideo shields most callbacks, but playVideo and SET_AUDIO_ONLY read it directly,
 * so setPlayer must run before any track is chosen.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.text.MessageFormat;

import player.PlayRecord;

import timber.log.Timber;

import appcontext.AppContextHolder;

import ixbebex.bokecc.vod.BokeccVodDataSource;

final class PlayerEventHandler extends BaseMessageHandler {
  public static final String EVENT_THREAD_TAG = "视频播放器-事件处理";

  /**
   * Null until setPlayer; volatile so a playlist set from another thread is visible to the thread
   * running the callbacks.
   */
  private volatile VideoPlaylist player;
  private final Context context;
  private final PlayRecordStore recordStore;
  private final VideoUriResolver uriResolver;
  /**
   * Main takes the 1000-range codes, delay the small codes from 1 to 22, and service the 100-range
   * codes.
   */
  private final Handler mainHandler;
  private final Handler delayHandler;
  private final Handler serviceHandler;

  PlayerEventHandler(Context context, PlayRecordStore recordStore, VideoUriResolver uriResolver,
    Handler mainHandler,
    Handler delayHandler, Handler serviceHandler) {
    this.context = context;
    this.recordStore = recordStore;
    this.uriResolver = uriResolver;
    this.mainHandler = mainHandler;
    this.delayHandler = delayHandler;
    this.serviceHandler = serviceHandler;

    {
      register(PlayerCommander.MessageCode.SELECT_VIDEO, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          // arg1 is the playlist index and obj the force flag from sendSelectVideo.
          playVideo(msg, msg.arg1, (boolean) msg.obj, false, false);
          return true;
        }
      });
      register(PlayerCommander.MessageCode.SET_AUDIO_ONLY, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          // The audio-only flag becomes force, so true restarts the current item from position 0.
          playVideo(msg, player.getCurrentIndex(), (boolean) msg.obj, false, false);
          return true;
        }
      });
      register(PlayerCommander.MessageCode.PAUSE, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          // Stops the item's play-time clock before telling main (1002) and service (103).
          if (getCurrentVideo() != null) {
            getCurrentVideo().markStopPlayTime();
          }
          sendToMain(1002, msg);
          sendToService(103, msg);
          return true;
        }
      });
      register(PlayerCommander.MessageCode.RESUME, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          if (getCurrentVideo() != null) {
            getCurrentVideo().markStartPlayTime();
          }
          sendToMain(1001, msg);
          return true;
        }
      });
      register(PlayerCommander.MessageCode.SEEK, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          // Drops every callback and message still queued on delayHandler before the seek reaches
          // main.
          delayHandler.removeCallbacksAndMessages(null);
          sendToMain(1004, msg);
          if (getCurrentVideo() != null) {
            // The new position is set without marking it modified, so saveRecord persists it only
            // if a progress update already marked the item.
            getCurrentVideo().setCurrentPosition((long) msg.obj);
          }
          return true;
        }
      });

      register(PlayerCommander.MessageCode.SET_SPEED, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToMain(1007, msg);
          return true;
        }
      });

      register(PlayerCommander.MessageCode.SWITCH_SOURCE_TYPE, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToMain(1005, msg);
          return true;
        }
      });

      register(PlayerCommander.MessageCode.RELEASE, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          // Clears pending delay work; progress is not saved here, which is left to flushRecord.
          delayHandler.removeCallbacksAndMessages(null);
          sendToMain(1006, msg);
          return true;
        }
      });

      register(PlayerCommander.MessageCode.SELECT_SOURCE, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          PlayItem item = getCurrentVideo();
          if (item != null) {
            // Reloads the current index without force, so it resumes from the stored record.
            playVideo(msg, item.index, false, false, false);
          }
          return true;
        }
      });

      register(PlayerCommander.MessageCode.ERROR_REPORT, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToMain(1009, msg);
          // The only callback here that returns false, so the dispatcher sees the message as
          // unhandled.
          return false;
        }
      });
      register(PlayerCommander.MessageCode.SET_DANMU, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          PlayItem item = getCurrentVideo();
          if (item != null) {
            // Reloads the current item; the new online URI picks up whatever VOD definition index
            // PlayerConfig holds now.
            playVideo(msg, item.index, false, false, true);
          }
          return true;
        }
      });
      register(PlayerCommander.MessageCode.SET_SUBTITLE, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          PlayItem item = getCurrentVideo();
          if (item != null) {
            playVideo(msg, item.index, false, (boolean) msg.obj, false);
          }
          return true;
        }
      });
      register(PlayerCommander.MessageCode.SET_DEFINITION, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          // obj is an Integer used as the playlist index, with no forced restart.
          playVideo(msg, (int) msg.obj, false, true, false);
          return true;
        }
      });

      register(PlayerCommander.MessageCode.SET_SOUND, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToMain(1011, msg);
          return true;
        }
      });
      register(PlayerCommander.MessageCode.SET_MUTED, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          // Sends the same main codes as resume and pause but leaves the play-time clock alone.
          sendToMain(((boolean) msg.obj) ? 1001
            : 1002, msg);
          return true;
        }
      });

      register(101, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          if (getCurrentVideo() != null) {
            // Duration arrives as a long in obj.
            getCurrentVideo().setDuration((long) msg.obj);

            sendToDelay(4, msg);
            // Role type 1 also gets a toast text built from the limit watch position, sent to
            // delay code 3.
            if (getCurrentVideo().getRoleType() == 1) {

              msg.getData().putString("message",
                MessageFormat.format("试听{0}", AppContextHolder.formatTime(
                  getCurrentVideo().getLimitWatchPosition())));
              sendToDelay(3, msg);
            }
          }
          return true;
        }
      });

      register(103, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          if (getCurrentVideo() != null) {
            // Marking the item completed makes the next playVideo on it start at 0; marking the
            // position modified lets the next saveRecord store the completion.
            getCurrentVideo().setCompleted(true);
            getCurrentVideo().markStopPlayTime();
            getCurrentVideo().markPositionModified();
          }
          sendToDelay(7, msg);
          sendToService(107, msg);
          return true;
        }
      });

      register(104, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToDelay(12, msg);
          return true;
        }
      });

      register(106, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToDelay(11, msg);
          return true;
        }
      });
      register(105, new MessageCallback() {
        // 试看角色播放到限制位置时暂停并提示
        private void checkLimitWatch(Message msg) {
          if (getCurrentVideo() != null) {
            if (getCurrentVideo().getRoleType() == 1) {
              if (getCurrentVideo().getCurrentPosition()
                >= getCurrentVideo().getLimitWatchPosition()) {
                sendToMain(1002, msg);
                sendToDelay(21, msg);
              }
            }
          }
        }

        @Override
        public boolean handleMessage(Message msg) {
          if (getCurrentVideo() != null) {
            PlayItem item = getCurrentVideo();
            // Progress arrives as a long in obj and marks the item dirty for the next save.
            item.setCurrentPosition((long) msg.obj);
            item.markPositionModified();
            sendToDelay(13, msg);
            sendToService(106, msg);
            checkLimitWatch(msg);
          }
          return true;
        }
      });

      register(111, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToDelay(22, msg);
          return true;
        }
      });

      register(112, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToDelay(19, msg);
          return true;
        }
      });
      register(108, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToDelay(14, msg);
          return true;
        }
      });

      register(107, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToDelay(5, msg);
          return true;
        }
      });
      register(109, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToDelay(6, msg);

          return true;
        }
      });


      register(100, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          if (getCurrentVideo() != null) {
            getCurrentVideo().markStopPlayTime();
          }
          // Copies the error code from arg1 and the text from obj into the bundle; obj must be a
          // String or null.
          msg.getData().putInt("error_code", msg.arg1);
          msg.getData().putString("message", (String) msg.obj);

          sendToDelay(2, msg);
          sendToService(101, msg);
          return true;
        }
      });
      register(10011, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          sendToMain(1002, msg);
          return true;
        }
      });
      register(10012, new MessageCallback() {
        @Override
        public boolean handleMessage(Message msg) {
          PlayItem playItem = getCurrentVideo();
          // Online audio items are exempt from this pause.
          if (playItem != null && !playItem.isOnlineAudio()) {
            sendToMain(1002, msg);
          }
          return true;
        }
      });
    }
  }

  /**
   * Null when no playlist is set or when the playlist itself returns null; callers check before
   * use.
   */
  @Nullable
  private PlayItem getCurrentVideo() {
    if (player == null) {
      return null;
    } else {
      return player.getCurrentVideo();
    }
  }

  private void playVideo(Message message, int targetIndex, boolean force, boolean withSubtitle,
    boolean withDanMu) {
    //保存之前的记录
    saveRecord();
    // The save above must come first: saveRecord reads the current item, which this index change
    // replaces.
    player.setCurrentIndex(targetIndex);
    PlayItem playItem = player.getVideo(targetIndex);
    //视频id为空，没有播放的意义
    if (TextUtils.isEmpty(playItem.getVideoId())) {
      // The index has already moved, but main and service hear nothing; only delay code 3 gets the
      // message text.
      Message toastMsg = message;
      toastMsg.getData().putString("message", "视频id为空");
      sendToDelay(3, toastMsg);
      return;
    }
    //读取上次播放记录
    if (recordStore != null) {
      PlayRecord record;
      // A failed load is logged and treated as no record, so playback starts from the item's own
      // position.
      try {
        record = recordStore.loadRecord(playItem);
      } catch (Exception e) {
        Timber.tag(EVENT_THREAD_TAG).e(e, "获取播放记录失败");
        record = null;
      }
      if (record != null) {
        playItem.copyProgressFrom(record);
      }
    }
    // A forced or finished item restarts at 0; marking it modified saves that reset on the next
    // saveRecord.
    if (force || playItem.isCompleted()) {
      playItem.setCurrentPosition(0L);
      playItem.markPositionModified();
      playItem.setCompleted(false);
    }

    Uri localVideoUri;
    if (uriResolver != null) {
      localVideoUri = uriResolver.resolveUri(playItem.getVideoId());
    } else {
      localVideoUri = null;
    }
    // A local file wins; an online URI is built only when the resolver is absent or returns null.
    if (localVideoUri != null) {
      playItem.mediaSourceType = MediaSourceType.LOCAL_VOD;
      playItem.playUri = localVideoUri;
    } else {
      setOnlineSource(playItem);
    }
    // Replaces the caller's payload, so every message sent from here carries the PlayItem.
    message.obj = playItem;

    if (playItem.mediaSourceType != MediaSourceType.ONLINE_AUDIO) {
      //播放的视频类型，需要设置为在线点播
      PlayerConfig.setPlayerPlayType(context, PlayerConfig.PLAY_TYPE_ONLINE);
    }
    // Without a role only delay codes 1 and 10 go out; main never gets 1000, and the play-time
    // clock does not start.
    if (!playItem.hasRoleType()) {
      sendToDelay(1, message);
      message.getData().putString("message", "无权限播放，需购买");
      sendToDelay(10, message);
    } else {
      playItem.markStartPlayTime();
      sendToMain(1000, message);
      sendToDelay(1, message);
      sendToService(100, message);
    }
  }

  private void saveRecord() {
    PlayItem item = getCurrentVideo();
    // With no store nothing is saved; only a warning is logged.
    if (recordStore == null) {
      Timber.tag(EVENT_THREAD_TAG).w("保存播放记录失败,未设置保存方式");
    } else {
      // Saves only an item whose position was marked modified; failures are logged and swallowed,
      // so a track change still proceeds.
      if (item != null && item.isPositionModified()) {
        try {
          recordStore.saveRecord(item);
          Timber.tag(EVENT_THREAD_TAG).d("保存播放记录成功");
        } catch (Exception e) {
          Timber.tag(EVENT_THREAD_TAG).e(e, "保存播放记录失败");
        }
      }
    }
  }

  /**
   * Each helper takes a fresh message with the given code from its target Handler and hands it to
   * sendMessage together with the source message.
   */
  private void sendToMain(int what, Message from) {
    sendMessage(mainHandler.obtainMessage(what), from);
  }

  private void sendToService(int what, Message from) {
    sendMessage(serviceHandler.obtainMessage(what), from);
  }

  private void sendToDelay(int what, Message from) {
    sendMessage(delayHandler.obtainMessage(what), from);
  }

  private void setOnlineSource(PlayItem playItem) {
    // The definition index is read on every call and defaults to 0.
    playItem.playUri = BokeccVodDataSource.buildUri(playItem.getVideoId(),
      playItem.isLegacyAccount(), PlayerConfig.getVodDefinitionIndex(context));
    playItem.mediaSourceType = MediaSourceType.ONLINE_VOD;
  }

  /**
   * Persists the current item's progress without changing track.
   */
  public void flushRecord() {
    saveRecord();
  }

  public VideoPlaylist getPlayer() {
    return player;
  }

  public void setPlayer(VideoPlaylist player) {
    // Saves the outgoing playlist's current item before the swap, since afterwards getCurrentVideo
    // reads the new list.
    saveRecord();
    this.player = player;
  }
}
