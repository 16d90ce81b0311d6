// Stand-in for media3's ExoPlayer (androidx.media3.exoplayer.ExoPlayer), which no registry here
// serves. A player that keeps its state (media item, position, playWhenReady, speed, playback
// state) and tells its listeners; it decodes nothing. Preparing opens the item's data on a
// background thread: it becomes ready when the data opens (its length, when the data tells it, is
// the duration, told as a timeline change), and reports a source error otherwise.
// The position runs with the clock at the set speed while ready and playWhenReady, up to the
// duration. After release the calls do nothing.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayer implements Player {
    public static final class Builder {
        private final Context context;
        private final DefaultRenderersFactory renderersFactory;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }

        public ExoPlayer build() {
            return new ExoPlayer(renderersFactory);
        }
    }

    private final DefaultRenderersFactory renderersFactory;
    private final Handler applicationHandler;
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private PlaybackException playerError;
    private long positionMs;
    private long positionAnchorRealtimeMs;
    private long durationMs = C.TIME_UNSET;
    private Surface videoSurface;
    private int loadGeneration;
    private boolean released;

    private ExoPlayer(DefaultRenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
        Looper looper = Looper.myLooper();
        this.applicationHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public DefaultRenderersFactory getRenderersFactory() {
        return renderersFactory;
    }

    // ---- listeners ----

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    // ---- media ----

    public void setMediaSource(MediaSource mediaSource) {
        if (released) {
            return;
        }
        loadGeneration++;
        this.mediaSource = mediaSource;
        positionMs = 0;
        durationMs = C.TIME_UNSET;
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        timeline = mediaSource == null ? Timeline.EMPTY : new Timeline(Collections.singletonList(mediaSource.getMediaItem()));
        for (Player.Listener listener : listeners) {
            listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
        }
        if (playbackState != STATE_IDLE) {
            // A new item is prepared again.
            prepare();
        }
    }

    /** Sets the source and prepares it, as setMediaSource followed by prepare. */
    public void prepare(MediaSource mediaSource) {
        setMediaSource(mediaSource);
        prepare();
    }

    public void prepare() {
        if (released) {
            return;
        }
        playerError = null;
        if (mediaSource == null) {
            updateState(playWhenReady, STATE_ENDED);
            return;
        }
        updateState(playWhenReady, STATE_BUFFERING);
        final int generation = ++loadGeneration;
        final MediaSource source = mediaSource;
        Thread loader = new Thread(() -> {
            PlaybackException error = null;
            long duration = C.TIME_UNSET;
            try {
                duration = source.prepareSource();
            } catch (IOException e) {
                error = ExoPlaybackException.createForSource(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            } catch (RuntimeException e) {
                error = ExoPlaybackException.createForUnexpected(e, PlaybackException.ERROR_CODE_UNSPECIFIED);
            }
            final PlaybackException result = error;
            final long length = duration;
            applicationHandler.post(() -> onSourcePrepared(generation, result, length));
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void onSourcePrepared(int generation, PlaybackException error, long duration) {
        if (released || generation != loadGeneration || playbackState != STATE_BUFFERING) {
            return;
        }
        if (error == null) {
            durationMs = duration;
            for (Player.Listener listener : listeners) {
                listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
            }
            positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
            updateState(playWhenReady, STATE_READY);
            return;
        }
        playerError = error;
        for (Player.Listener listener : listeners) {
            listener.onPlayerError(error);
        }
        updateState(playWhenReady, STATE_IDLE);
    }

    public MediaItem getCurrentMediaItem() {
        return mediaSource == null ? null : mediaSource.getMediaItem();
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public PlaybackException getPlayerError() {
        return playerError;
    }

    // ---- state ----

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released) {
            return;
        }
        updateState(playWhenReady, playbackState);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        this.positionMs = Math.max(0, positionMs);
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        long elapsed = SystemClock.elapsedRealtime() - positionAnchorRealtimeMs;
        long position = positionMs + (long) (elapsed * playbackParameters.speed);
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    /** The length the prepared item's data told (an HLS playlist's), else C.TIME_UNSET. */
    public long getDuration() {
        return durationMs;
    }

    /** Nothing is loaded ahead of the position. */
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    /** 0 while the duration is unknown. */
    public int getBufferedPercentage() {
        long duration = getDuration();
        if (duration == C.TIME_UNSET || duration <= 0) {
            return 0;
        }
        return (int) Math.min(100, getBufferedPosition() * 100 / duration);
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (released) {
            return;
        }
        positionMs = getCurrentPosition();
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        this.playbackParameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setVideoSurface(Surface surface) {
        videoSurface = surface;
    }

    public void clearVideoSurface(Surface surface) {
        if (surface != null && surface == videoSurface) {
            videoSurface = null;
        }
    }

    public Surface getVideoSurface() {
        return videoSurface;
    }

    /** Stops loading and goes idle; the item and position are kept. */
    public void stop() {
        if (released) {
            return;
        }
        loadGeneration++;
        positionMs = getCurrentPosition();
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        playerError = null;
        updateState(playWhenReady, STATE_IDLE);
    }

    public void release() {
        if (released) {
            return;
        }
        stop();
        released = true;
        listeners.clear();
        analyticsListeners.clear();
        videoSurface = null;
    }

    private void updateState(boolean newPlayWhenReady, int newState) {
        if (newPlayWhenReady == playWhenReady && newState == playbackState) {
            return;
        }
        // The position keeps what was played so far whenever playing starts or stops.
        positionMs = getCurrentPosition();
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        playWhenReady = newPlayWhenReady;
        playbackState = newState;
        for (Player.Listener listener : listeners) {
            listener.onPlayerStateChanged(newPlayWhenReady, newState);
        }
    }
}
