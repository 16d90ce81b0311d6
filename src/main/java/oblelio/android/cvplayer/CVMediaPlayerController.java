/*
 * Drives one ExoPlayer from command messages and reports its state back as event messages.
 * handleMessage turns PlayerCommand codes into player calls. Player and analytics listeners, plus
 * a progress ticker that reposts itself on the main looper, post PlayerMessage codes to
 * eventHandler. Loading an item records it in currentVideo, which error reporting and the
 * render-error retry both read back. A render failure switches the codec selector to
 * software-first and reloads the same item.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.contract.util.ExceptionReporter;

import okhttp3.OkHttpClient;

import timber.log.Timber;

import ixbebex.bokecc.BokeccWrapException;
import ixbebex.bokecc.vod.BokeccVodDataSource;
import ixbebex.bokecc.vod.BokeccVodPlayUrlLoader;
import ixbebex.bokecc.vod.LocalVideoDataSource;

import com.norrato.util.Logger;

/**
 * 视频播放
 *
 * 支持功能: 缓冲，播放，暂停
 */
class CVMediaPlayerController implements Handler.Callback {
    private static final String LOG_TAG = "CVMediaPlayer";
    /**
     * Last item passed to loadVideo; volatile so the listeners and the retry callback see the
     * latest load.
     */
    private volatile PlayItem currentVideo;

    private final BokeccVodPlayUrlLoader videoApiClient;
    private ExoPlayer player;

    private final Context context;
    private final VideoOutputHost playerView;
    private final Handler eventHandler;
    private final CVMediaSourceFactory mediaSourceFactory;
    /**
     * Hosts the progress ticker; each removeCallbacksAndMessages(null) on it also drops any
     * pending tick.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reports position only while actually playing with a known position and duration, but
     * reschedules itself on every run, so it keeps polling until it is removed from mainHandler.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            long currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            // 3 为就绪状态
            if (player.isPlaying() && player.getPlaybackState() == Player.STATE_READY && currentPosition > 0L && duration > 0L) {
                eventHandler.obtainMessage(PlayerMessage.MSG_PROGRESS, currentPosition).sendToTarget();
                eventHandler.obtainMessage(PlayerMessage.MSG_BUFFER_POSITION, player.getBufferedPercentage(), 0).sendToTarget();
            }
            mainHandler.postDelayed(this, getFrameIntervalMs());
        }
    };


    /**
     * Builds the data path: the play-URL loader uses okHttpClient, the online and local data
     * source factories both wrap baseDataSourceFactory, and CVMediaSourceFactory picks between
     * them for each item; the player is created last.
     */
    public CVMediaPlayerController(Context context, DataSource.Factory baseDataSourceFactory, OkHttpClient okHttpClient, VideoOutputHost playerView, Handler eventHandler) {
        this.context = context;
        this.playerView = playerView;
        this.eventHandler = eventHandler;
        videoApiClient = new BokeccVodPlayUrlLoader(okHttpClient);
        BokeccVodDataSource.BokeccVodDataSourceFactory vodDataSourceFactory = new BokeccVodDataSource.BokeccVodDataSourceFactory(videoApiClient, baseDataSourceFactory);
        LocalVideoDataSource.LocalVideoDataSourceFactory localDataSourceFactory = new LocalVideoDataSource.LocalVideoDataSourceFactory(baseDataSourceFactory);
        mediaSourceFactory = new CVMediaSourceFactory(vodDataSourceFactory, localDataSourceFactory);
        initPlayer(context);
    }

    /**
     * Wall-clock delay between ticks, scaled so a tick happens once per second of media time:
     * speed 1.0 gives 1000, 2.0 gives 500 and 0.5 gives 2000. Speed is read live, so CMD_SET_SPEED
     * takes effect at the next reschedule.
     */
    private int getFrameIntervalMs() {
        return (int) (1000.0f / player.getPlaybackParameters().speed);
    }

    /**
     * Flags the shared codec selector to prefer software decoders, then reloads the current item
     * from its saved position. Does nothing if no item has been loaded yet.
     */
    private void onRenderError(PriorityCodecSelector priorityMediaCodecSelector) {
        Timber.tag(LOG_TAG).d("渲染异常，开启软件解码器后重试");
        priorityMediaCodecSelector.setSoftwareFirst(true);
        PlayItem playItem = currentVideo;
        if (playItem != null) {
            loadVideo(playItem);
        }
    }


    private void loadVideo(final PlayItem playItem) {
        // Recorded before the null check so the item stays known to error reporting and the retry
        // path.
        currentVideo = playItem;
        if (player == null) {
            return;
        }
        player.stop();
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(playItem);
        player.prepare(mediaSource);
        // Resume point in ms taken from the item; 0 or less starts from the beginning.
        if (playItem.getCurrentPosition() > 0) {
            player.seekTo(playItem.getCurrentPosition());
        }
        player.setPlayWhenReady(true);
        // The surface is rebound on each load. The two messages then give listeners a starting
        // position and reset the buffer bar to 0 before the first tick arrives.
        bindVideoOutput();
        eventHandler.obtainMessage(PlayerMessage.MSG_PROGRESS, playItem.getCurrentPosition()).sendToTarget();
        eventHandler.obtainMessage(PlayerMessage.MSG_BUFFER_POSITION, 0, 0).sendToTarget();
    }

    private void bindVideoOutput() {
        // Applies surface changes from the view to the player; a null surface passed to
        // setVideoSurface removes the video output.
        playerView.getPlayerView().setVideoOutput(new IPlayerView.VideoOutput() {
            @Override
            public void onSurfaceChanged(@Nullable Surface surface) {
                if (player != null) {
                    player.clearVideoSurface(surface);
                    player.setVideoSurface(surface);
                }
            }
        });
    }

    /**
     * The renderers and the retrier share one selector instance, so a render error changes the
     * decoder preference for this player. The initial speed comes from PlayerConfig.
     */
    private void initPlayer(final Context context) {
        DefaultRenderersFactory render = new DefaultRenderersFactory(context);
        PriorityCodecSelector priorityMediaCodecSelector = new PriorityCodecSelector();
        render.setMediaCodecSelector(priorityMediaCodecSelector);
        final RenderErrorRetrier renderErrorRetrier = new RenderErrorRetrier(() -> onRenderError(priorityMediaCodecSelector));
        player = new ExoPlayer.Builder(context, render).build();

        player.setPlaybackParameters(new PlaybackParameters(PlayerConfig.getPlayBackSpeed(context)));
        player.addListener(renderErrorRetrier);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException exception) {
                Timber.tag(LOG_TAG).e(exception, "播放器异常,%s", exception.getErrorCodeName());
                Logger.error(LOG_TAG, exception);
                // Every player error is logged and reported with the current item. Only
                // ExoPlaybackException instances also send MSG_ERROR to the UI.
                ExceptionReporter.reportCatchException(new PlayItemException(currentVideo, exception));
                if (exception instanceof ExoPlaybackException) {
                    ExoPlaybackException playException = (ExoPlaybackException) exception;
                    Message message;
                    // 0: 数据源异常, 1: 渲染异常, 3: 远程异常
                    switch (playException.type) {
                        case 0:
                            Throwable error = playException.getSourceException();
                            String errorMessage = error.getMessage();
                            // Wrapped loader errors carry their own code in arg1. Any other source
                            // error maps to -1 for an online item, or to -2 for a local item or
                            // when no item is loaded. FullScreenFunctionView.showError turns these
                            // into a network title or a local-file title.
                            if (error instanceof BokeccWrapException) {
                                int errorCode = ((BokeccWrapException) error).errorCode;
                                message = eventHandler.obtainMessage(PlayerMessage.MSG_ERROR, errorCode, 0, errorMessage);
                            } else {
                                int errorCode;
                                if (currentVideo != null && !currentVideo.mediaSourceType.localPlay) {
                                    errorCode = -1;
                                } else {
                                    errorCode = -2;
                                }
                                message = eventHandler.obtainMessage(PlayerMessage.MSG_ERROR, errorCode, 0, errorMessage);
                            }
                            break;
                        case 1: {
                            // Errors that are not source errors send arg1 0, with a fixed retry
                            // prompt as obj.
                            message = eventHandler.obtainMessage(PlayerMessage.MSG_ERROR, 0, 0, "渲染异常，请重试");
                            break;
                        }
                        case 3: {
                            message = eventHandler.obtainMessage(PlayerMessage.MSG_ERROR, 0, 0, "网络连接异常，请重试");
                            break;
                        }
                        default: {
                            message = eventHandler.obtainMessage(PlayerMessage.MSG_ERROR, 0, 0, "其他异常，请重试");
                            break;
                        }
                    }
                    message.sendToTarget();
                }
            }



            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                // Duration in ms as a Long obj; it is C.TIME_UNSET while the length is still
                // unknown.
                eventHandler.obtainMessage(PlayerMessage.MSG_DURATION, player.getDuration()).sendToTarget();

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // MSG_BUFFERING is sent only for STATE_BUFFERING. Every other state, idle and
                // ended included, first sends MSG_READY, then ended and idle each add their own
                // message.
                Logger.debug("onPlayerStateChanged", "playWhenReady = " + playWhenReady + " ,playbackState" + playbackState);
                // 1: 空闲, 2: 缓冲中, 3: 就绪, 4: 结束
                eventHandler.obtainMessage(playbackState == Player.STATE_BUFFERING ? PlayerMessage.MSG_BUFFERING : PlayerMessage.MSG_READY).sendToTarget();
                if (playbackState == Player.STATE_ENDED) {
                    eventHandler.obtainMessage(PlayerMessage.MSG_ENDED).sendToTarget();

                } else if (playbackState == Player.STATE_IDLE) {
                    eventHandler.obtainMessage(PlayerMessage.MSG_IDLE).sendToTarget();
                }
                // Entering ready restarts the ticker, removing any pending tick first so that only
                // one chain runs. Any other state clears mainHandler completely, which stops
                // progress updates.
                if (playbackState == Player.STATE_READY) {
                    mainHandler.removeCallbacks(progressTicker);
                    mainHandler.post(progressTicker);
                } else {
                    mainHandler.removeCallbacksAndMessages(null);
                }
                // Sent on every state change, with the flag as a Boolean obj.
                eventHandler.obtainMessage(PlayerMessage.MSG_PLAY_WHEN_READY, playWhenReady).sendToTarget();
            }
        });
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // Width in arg1, height in arg2.
                eventHandler.obtainMessage(PlayerMessage.MSG_VIDEO_SIZE, width, height).sendToTarget();
                Logger.debug("onVideoSizeChanged width:" + width + ",height:" + height);

            }

            @Override
            public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
                eventHandler.obtainMessage(PlayerMessage.MSG_FIRST_FRAME).sendToTarget();
            }
        });
    }


    public void release() {
        stopPlayback();
        if (player != null) {
            player.release();
        }
        Logger.debug(LOG_TAG, "player destroy");
    }

    /**
     * Clears every pending runnable on mainHandler, not only the ticker, then stops the player.
     */
    public void stopPlayback() {
        mainHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PlayerCommand.CMD_LOAD:
                loadVideo((PlayItem) msg.obj);
                break;
            case PlayerCommand.CMD_PLAY:
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                break;
            case PlayerCommand.CMD_PAUSE:
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                break;
            case PlayerCommand.CMD_STOP:
                if (player != null) {
                    player.stop();
                }
                break;
            case PlayerCommand.CMD_SEEK:
                if (player != null) {
                    player.seekTo((Long) msg.obj);
                }
                break;
            case PlayerCommand.CMD_BIND_OUTPUT:
                bindVideoOutput();
                break;
            case PlayerCommand.CMD_CANCEL_PROGRESS:
                // Stops ticking without touching the player; the next transition to STATE_READY
                // starts it again.
                mainHandler.removeCallbacksAndMessages(null);
                break;
            case PlayerCommand.CMD_SET_SPEED:
                if (player != null) {
                    player.setPlaybackParameters(new PlaybackParameters(((Float) msg.obj).floatValue()));
                }
                break;
            case PlayerCommand.CMD_RELEASE:
                release();
                break;
        }
        return true;
    }


    /**
     * Inbound codes for handleMessage; the reserved values have no case there and are ignored.
     */
    public interface PlayerCommand {
        int CMD_LOAD = 1000;
        int CMD_PLAY = 1001;
        int CMD_PAUSE = 1002;
        int CMD_STOP = 1003;
        int CMD_SEEK = 1004;
        int CMD_BIND_OUTPUT = 1005;
        int CMD_CANCEL_PROGRESS = 1006;
        int CMD_SET_SPEED = 1007;
        int CMD_RESERVED_1008 = 1008;
        int CMD_RESERVED_1009 = 1009;
        int CMD_RELEASE = 1010;
        int CMD_RESERVED_1011 = 1011;
    }

    /**
     * Outbound codes: MSG_PROGRESS and MSG_DURATION carry a Long in ms, MSG_BUFFER_POSITION a
     * percentage in arg1, MSG_ERROR a code in arg1 and text in obj, and MSG_VIDEO_SIZE the width
     * and height in arg1 and arg2.
     */
    public interface PlayerMessage {
        int MSG_ERROR = 100;
        int MSG_DURATION = 101;
        int MSG_RESERVED_102 = 102;
        int MSG_ENDED = 103;
        int MSG_IDLE = 104;
        int MSG_PROGRESS = 105;
        int MSG_VIDEO_SIZE = 106;
        int MSG_BUFFERING = 107;
        int MSG_BUFFER_POSITION = 108;
        int MSG_READY = 109;
        int MSG_FIRST_FRAME = 110;
        int MSG_PLAY_WHEN_READY = 111;
        int MSG_RESERVED_112 = 112;
    }

}
