package oblelio.android.cvplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSource;

import com.tellenix.contract.util.ToastUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import player.PlayableVideo;

/**
 * The course video player. Commands go to the event thread (PlayerEventHandler), which checks the
 * purchase role, restores and saves play records and drives the media controller on the main
 * thread; what the user sees comes back through the delay handler to the player view and the
 * listeners.
 */
public class CVPlayer implements VideoOutputHost {

    /**
     * The video at index (id videoId) was selected.
     */
    public interface OnVideoChangedListener {
        void onVideoChanged(int index, String videoId);
    }

    public interface OnPlayStateListener {
        /**
         * The duration of the video became known.
         */
        void onVideoStart(String videoId, long durationMs);

        /**
         * The video played to its end.
         */
        void onVideoComplete(String videoId, @Nullable String extra);

        /**
         * Playback failed.
         */
        void onVideoError(String message);
    }

    public interface OnProgressListener {
        void onProgress(String videoId, long currentPositionMs, long durationMs);
    }

    public static class Builder {
        private final Context context;
        private OkHttpClient okHttpClient;
        private DataSource.Factory dataSourceFactory;
        private PlayRecordStore recordStore;
        private VideoUriResolver uriResolver;
        private IPlayerView.PlayerStateListener stateListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setDataSourceFactory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            return this;
        }

        public Builder setRecordStore(PlayRecordStore recordStore) {
            this.recordStore = recordStore;
            return this;
        }

        public Builder setUriResolver(VideoUriResolver uriResolver) {
            this.uriResolver = uriResolver;
            return this;
        }

        public Builder setPlayerStateListener(IPlayerView.PlayerStateListener stateListener) {
            this.stateListener = stateListener;
            return this;
        }

        public CVPlayer build() {
            return new CVPlayer(this);
        }
    }

    private final Context context;
    private final IPlayerView.PlayerStateListener stateListener;
    private final PlayerEventThread eventThread;
    private final PlayerEventHandler eventHandler;
    private final PlayerCommander commander;
    private final CVMediaPlayerController controller;
    private final DeviceMonitor deviceMonitor;
    private final Handler mainHandler;
    private final Handler delayHandler;
    private final List<OnVideoChangedListener> videoChangedListeners = new CopyOnWriteArrayList<>();
    private final List<OnPlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    private final List<OnProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    @Nullable
    private BasePlayerView playerView;
    @Nullable
    private volatile VideoPlaylist playlist;
    private boolean released;

    private CVPlayer(Builder builder) {
        context = builder.context;
        stateListener = builder.stateListener;
        eventThread = new PlayerEventThread();
        Looper mainLooper = Looper.getMainLooper();
        controller = new CVMediaPlayerController(context, builder.dataSourceFactory, builder.okHttpClient, this, eventThread.getHandler());
        mainHandler = new Handler(mainLooper, controller);
        delayHandler = new Handler(mainLooper, this::onPlayerMessage);
        Handler serviceHandler = new Handler(eventThread.getLooper(), this::onServiceMessage);
        eventHandler = new PlayerEventHandler(context, builder.recordStore, builder.uriResolver, mainHandler, delayHandler, serviceHandler);
        eventThread.setCallback(eventHandler);
        commander = new PlayerCommander(eventThread.getHandler());
        deviceMonitor = new DeviceMonitor(context, eventThread.getHandler());
    }

    @Override
    public IPlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(BasePlayerView view) {
        playerView = view;
        view.fullScreenHandler = fullScreenPlayerView -> {
            fullScreenPlayerView.smallWindowPlayer = (CVSmallWindowPlayerView) view;
            setPlayerView(fullScreenPlayerView);
            if (stateListener != null) {
                stateListener.onFullScreenClick();
            }
        };
        VideoPlaylist videos = playlist;
        if (videos != null) {
            view.attachListeners(new VideoInfo(commander, stateListener, videos));
            PlayItem item = videos.getCurrentVideo();
            if (item != null) {
                view.onScreenModeChange(new VideoItem(item));
            }
        }
        mainHandler.obtainMessage(CVMediaPlayerController.PlayerCommand.CMD_BIND_OUTPUT).sendToTarget();
    }

    public void setVideos(List<? extends PlayableVideo> videos) {
        final VideoPlaylist videoPlaylist = new VideoPlaylist(videos);
        playlist = videoPlaylist;
        eventThread.getHandler().post(() -> eventHandler.setPlayer(videoPlaylist));
        if (playerView != null) {
            playerView.attachListeners(new VideoInfo(commander, stateListener, videoPlaylist));
        }
    }

    public void play(int index) {
        VideoPlaylist videos = playlist;
        if (videos != null && index >= 0 && index < videos.size()) {
            commander.sendSelectVideo(index, false);
        }
    }

    public void playVideo(String videoId) {
        VideoPlaylist videos = playlist;
        PlayItem item = videos == null || videoId == null ? null : videos.findByVideoId(videoId);
        if (item != null) {
            play(item.index);
        }
    }

    public void pause() {
        commander.sendPause();
    }

    public void resume() {
        commander.sendStart();
    }

    public void seekTo(long positionMs) {
        commander.sendSeek(positionMs);
    }

    public void setOnVideoChangedListener(OnVideoChangedListener listener) {
        videoChangedListeners.add(listener);
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        playStateListeners.add(listener);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListeners.add(listener);
    }

    /**
     * Saves the current record on the event thread, then stops the thread and the media player.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        eventThread.getHandler().post(() -> {
            eventHandler.flushRecord();
            eventThread.release();
        });
        delayHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        controller.release();
        deviceMonitor.unregister();
    }

    /**
     * Runs on the event thread: the record is saved whenever playback pauses or ends.
     */
    private boolean onServiceMessage(Message msg) {
        if (msg.what == 103 || msg.what == 107) {
            eventHandler.flushRecord();
        }
        return true;
    }

    @Nullable
    private PlayItem currentItem() {
        VideoPlaylist videos = playlist;
        return videos == null ? null : videos.getCurrentVideo();
    }

    private boolean onPlayerMessage(@NonNull Message msg) {
        if (released) {
            return true;
        }
        BasePlayerView view = playerView;
        PlayItem item = currentItem();
        switch (msg.what) {
            case 1: {
                PlayItem selected = (PlayItem) msg.obj;
                if (view != null) {
                    view.onScreenModeChange(new VideoItem(selected));
                    view.setProgress(selected.getCurrentPosition());
                    view.setLoading(selected.hasRoleType());
                }
                for (OnVideoChangedListener listener : videoChangedListeners) {
                    listener.onVideoChanged(selected.index, selected.getVideoId());
                }
                break;
            }
            case 2: {
                String message = msg.getData().getString("message");
                for (OnPlayStateListener listener : playStateListeners) {
                    listener.onVideoError(message);
                }
                boolean handled = stateListener != null && stateListener.onPlayError();
                if (!handled && view != null && item != null) {
                    view.showError(item, msg.getData().getInt("error_code"), message);
                }
                break;
            }
            case 3:
                ToastUtil.show(context, msg.getData().getString("message"));
                break;
            case 4: {
                long duration = (long) msg.obj;
                if (duration <= 0) {
                    // Not known yet (the media is still opening).
                    break;
                }
                if (view != null) {
                    view.setDuration(duration);
                }
                if (item != null) {
                    if (stateListener != null) {
                        stateListener.onVideoInfo(item.getTitle(), duration);
                    }
                    for (OnPlayStateListener listener : playStateListeners) {
                        listener.onVideoStart(item.getVideoId(), duration);
                    }
                }
                break;
            }
            case 5:
                if (view != null) {
                    view.setLoading(true);
                }
                break;
            case 6:
                if (view != null) {
                    view.setLoading(false);
                }
                break;
            case 7:
                onCompleted(view, item);
                break;
            case 10:
            case 21:
                // 10: no right to play (role -1); 21: a trial reached its limit and was paused.
                if (view != null) {
                    view.showMessage(msg.what == 10 ? msg.getData().getString("message")
                        : context.getString(R.string.cv_no_play_role));
                }
                break;
            case 11:
                if (view != null) {
                    view.onVideoSizeChange(msg.arg1, msg.arg2);
                }
                break;
            case 13: {
                long position = (long) msg.obj;
                if (view != null) {
                    view.setProgress(position);
                }
                if (item != null) {
                    for (OnProgressListener listener : progressListeners) {
                        listener.onProgress(item.getVideoId(), position, item.getDuration());
                    }
                }
                break;
            }
            case 14:
                if (view != null) {
                    view.setBufferedPercent(msg.arg1);
                }
                break;
            case 22:
                if (view != null) {
                    view.setPlaying((boolean) msg.obj);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onCompleted(@Nullable BasePlayerView view, @Nullable PlayItem item) {
        if (item == null) {
            return;
        }
        if (view != null) {
            view.setPlaying(false);
        }
        for (OnPlayStateListener listener : playStateListeners) {
            listener.onVideoComplete(item.getVideoId(), null);
        }
        if (stateListener != null && stateListener.onPlayComplete()) {
            return;
        }
        VideoPlaylist videos = playlist;
        PlayItem next = videos == null ? null : videos.getNextVideo();
        if (next != null) {
            if (stateListener == null || !stateListener.onPlayNext()) {
                play(next.index);
            }
        } else if (view != null) {
            view.showFinished();
        }
    }
}
