package oblelio.android.cvplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import appcontext.AppContextHolder;
import oblelio.android.cvplayer.projection.ProjectionActivity;
import oblelio.android.cvplayer.view.CVPlayButton;

/**
 * The frame of a player view: the video surface, a control layer (its layout and views come from
 * the subclass), a loading spinner and the message/error panel. CVPlayer drives it.
 */
public abstract class BasePlayerView extends FrameLayout implements IPlayerView {

    public static class ScreenState {
        private boolean fullscreen;

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }
    }

    public interface PlayerCallback {
        boolean shouldShowTopBar();
    }

    public interface FullScreenHandler {
        void showFullScreen(FullScreenPlayerView fullScreenPlayerView);
    }

    protected final ScreenState screenState = new ScreenState();
    @Nullable
    protected PlayerCallback playerCallback;
    @Nullable
    protected FullScreenHandler fullScreenHandler;

    private final SurfaceView surfaceView;
    private final View controlView;
    private final CVLoading loadingView;
    private final FullScreenFunctionView functionView;
    private final CVGestureProcessor gestureProcessor;
    private final TouchGestureDetector gestureDetector;
    @Nullable
    private VideoOutput videoOutput;
    @Nullable
    private VideoInfo videoInfo;
    private boolean controllerShown = true;
    private long position;
    private long duration;

    public BasePlayerView(@NonNull Context context) {
        this(context, null);
    }

    public BasePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (videoOutput != null) {
                    videoOutput.onSurfaceChanged(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (videoOutput != null) {
                    videoOutput.onSurfaceChanged(null);
                }
            }
        });
        controlView = LayoutInflater.from(context).inflate(getControlViewLayoutId(), this, false);
        addView(controlView);
        loadingView = new CVLoading(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        functionView = new FullScreenFunctionView(context);
        functionView.setVisibility(GONE);
        addView(functionView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestureProcessor = new CVGestureProcessor(new CVGestureProcessor.Callback() {
            @Override
            public void onTap() {
                setControllerShown(!controllerShown);
            }

            @Override
            public void onSeekTo(long seekPosition) {
                if (videoInfo != null) {
                    videoInfo.commander.sendSeek(seekPosition);
                }
            }

            @Override
            public long getPosition() {
                return position;
            }

            @Override
            public long getDuration() {
                return duration;
            }

            @Override
            public int getWidth() {
                return BasePlayerView.this.getWidth();
            }
        });
        gestureDetector = new TouchGestureDetector(context, gestureProcessor);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setScrollGestureEnable(boolean enable) {
        gestureProcessor.setScrollEnabled(enable);
    }

    protected View findControlView(int id) {
        return controlView.findViewById(id);
    }

    protected Activity getActivity() {
        return AppContextHolder.findActivity(getContext());
    }

    private void setControllerShown(boolean shown) {
        controllerShown = shown;
        if (shown) {
            onControllerShown();
        } else {
            onControllerHidden();
        }
    }

    @Override
    public void setVideoOutput(@Nullable VideoOutput videoOutput) {
        this.videoOutput = videoOutput;
        if (videoOutput != null && surfaceView.getHolder().getSurface() != null
            && surfaceView.getHolder().getSurface().isValid()) {
            videoOutput.onSurfaceChanged(surfaceView.getHolder().getSurface());
        }
    }

    /**
     * Wires the controls to the player.
     */
    @CallSuper
    public void attachListeners(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        getCloseButton().setOnClickListener(v -> videoInfo.stateListener.onBackClick(v));
        final CVPlayButton playButton = getPlayButton();
        playButton.setOnClickListener(v -> {
            if (playButton.isPlaying()) {
                videoInfo.commander.sendPause();
            } else {
                videoInfo.commander.sendStart();
            }
        });
        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    getCurrentPositionTextView().setText(AppContextHolder.formatMillis(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoInfo.commander.sendSeek(seekBar.getProgress());
            }
        });
        // Casting to a TV: the screen that casts the video now playing.
        getProjectionImageView().setOnClickListener(v -> {
            PlayItem item = videoInfo.playlist.getCurrentVideo();
            if (item != null) {
                ProjectionActivity.start(getContext(), item.getVideoId(), item.isLegacyAccount());
            }
        });
        functionView.setOnFunctionClickListener(new FullScreenFunctionView.OnFunctionClickListener() {
            @Override
            public void onReloadRequested(boolean reopen) {
                functionView.setVisible(false);
                PlayItem item = videoInfo.playlist.getCurrentVideo();
                videoInfo.commander.sendSelectVideo(item == null ? 0 : item.index, reopen);
            }

            @Override
            public void onCloseRequested() {
                videoInfo.stateListener.onBackClick(BasePlayerView.this);
            }
        });
    }

    /**
     * A new video was selected: its title shows and any earlier panel goes.
     */
    @CallSuper
    public void onScreenModeChange(VideoItem currentVideoItem) {
        TextView titleTextView = getTitleTextView();
        if (titleTextView != null) {
            titleTextView.setText(currentVideoItem.getTitle());
        }
        functionView.setVisible(false);
    }

    @CallSuper
    public void onVideoSizeChange(int width, int height) {
    }

    void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
    }

    void setPlaying(boolean playing) {
        getPlayButton().setPlaying(playing);
    }

    void setDuration(long duration) {
        this.duration = duration;
        getSeekBar().setMax((int) duration);
        getDurationTextView().setText(AppContextHolder.formatMillis(duration));
    }

    void setProgress(long position) {
        this.position = position;
        getSeekBar().setProgress((int) position);
        getCurrentPositionTextView().setText(AppContextHolder.formatMillis(position));
    }

    void setBufferedPercent(int percent) {
        getSeekBar().setSecondaryProgress((int) (duration * percent / 100));
    }

    /**
     * Shows a message over the video, with no action (no right to play, trial over).
     */
    void showMessage(CharSequence message) {
        setLoading(false);
        functionView.showActions(message, null, null);
    }

    void showError(PlayItem playItem, int errorCode, String message) {
        setLoading(false);
        functionView.showError(playItem, errorCode, message);
    }

    void showFinished() {
        functionView.showChapterFinished();
    }

    protected abstract void onControllerShown();

    protected abstract void onControllerHidden();

    @Nullable
    protected abstract View getAudioView();

    protected abstract View getBottomControllerView();

    @Nullable
    protected abstract TextView getChangeSourceTextView();

    @LayoutRes
    protected abstract int getControlViewLayoutId();

    @NonNull
    protected abstract View getCloseButton();

    @Nullable
    protected abstract TextView getTitleTextView();

    @Nullable
    protected abstract TextView getSubTitleTextView();

    @NonNull
    protected abstract TextView getCurrentPositionTextView();

    @Nullable
    protected abstract TextView getDefinitionTextView();

    @NonNull
    protected abstract TextView getDurationTextView();

    @NonNull
    protected abstract CVPlayButton getPlayButton();

    @NonNull
    protected abstract ImageView getProjectionImageView();

    protected abstract View getTopControllerView();

    @NonNull
    protected abstract FrameLayout.LayoutParams getTouchableViewLayoutParams();

    @NonNull
    protected abstract SeekBar getSeekBar();

    public abstract void setSubTitle(@Nullable String subTitle);

    public abstract void setSubTitleVisible(boolean visible);
}
