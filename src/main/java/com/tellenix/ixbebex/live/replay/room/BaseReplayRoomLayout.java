/*
 * Builds the replay player overlay: it inflates matching portrait and landscape control bars,
 * keeps both seek bars and time labels in step, and turns touches and clicks into playback actions
 * through abstract hooks that a subclass implements against the player. Touches go from
 * onTouchEvent into a ReplayGestureDetector, which feeds the ReplayGestureProcessor created in
 * initViews; the processor calls back here for taps, seek and volume gestures and popups. A
 * one-second repeating task refreshes the position, and a delayed task slides the controls away
 * after a pause in interaction. Views are looked up in the constructor, while click listeners are
 * bound in onAttachedToWindow.
 */
package com.tellenix.ixbebex.live.replay.room;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.replay.ReplayCoreHandler;
import com.tellenix.ixbebex.live.replay.ReplayViewModel;
import com.tellenix.ixbebex.live.replay.entity.ReplayInfo;
import com.tellenix.ixbebex.live.replay.popup.PlayListPopup;
import com.tellenix.ixbebex.live.replay.popup.SpeedPopup;
import com.tellenix.ixbebex.live.replay.view.RePlaySeekBar;
import tellenix.bokercc.TimeFormatUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseReplayRoomLayout extends FrameLayout implements ReplayGestureProcessor.GestureListener {
    /**
     * Milliseconds before hideControlsTask runs; it is posted on attach, after showControls and
     * after a seek-bar drag ends.
     */
    protected static final int CONTROLS_HIDE_DELAY_MS = 5000;
    private static final String TAG = "BaseReplayRoomLayout";
    private ReplayGestureDetector gestureDetector;
    private ReplayGestureProcessor gestureProcessor;
    /**
     * 播放控制器
     */
    protected final ReplayCoreHandler player;
    protected final ReplayViewModel viewModel;

    protected TextView portraitTitleText, portraitCurrentTimeText, progressRecordText, messageTipsText, retryText,
            portraitDurationText;

    protected ImageView portraitPlayIcon, portraitCloseIcon, portraitSwitchIcon, portraitFullscreenIcon;
    protected RelativeLayout portraitTopLayout, portraitBottomLayout;
    protected LinearLayout errorLayout;
    protected View portraitBottomBar, landBottomBar;
    protected RePlaySeekBar portraitSeekBar, landSeekBar;
    protected TextView landCurrentTimeText, landDurationText, landPlayListText, landSpeedText, landQualityText;
    protected ImageView landPlayIcon, landSwitchIcon;

    // 切换是否显示文档
    protected boolean docMode;
    /**
     * True while a finger drags either seek bar; setCurrentTime skips its updates then, so the
     * periodic refresh does not move the thumb under the user's finger.
     */
    protected boolean seeking;
    protected SeekListener seekListener;
    QualityPopup qualityPopup = null;
    /**
     * The seek and volume popups are created by showSeekPopup and showVolumePopup and set back to
     * null by the matching dismiss callbacks, so the update and dismiss callbacks expect a show
     * call to have come first.
     */
    LoadingPopup seekPopup = null;
    VolumePopup volumePopup = null;
    protected ReplayRoomStatusListener replayRoomStatusListener;
    protected CompleteListener completeListener;
    /**
     * Posted with a delay from several places; most callers remove any pending copy first, so one
     * tap or drag restarts the countdown instead of adding a second one.
     */
    protected Runnable hideControlsTask = new Runnable() {

        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * 更新进度的任务
     */
    private final Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {
            if (shouldRefreshProgress()) {
                refreshProgress();
            }

            // Reposts itself every second whether or not shouldRefreshProgress allowed a refresh,
            // so the loop keeps running until stopProgressUpdates removes it.
            postDelayed(progressUpdater, 1000);
        }
    };

    /**
     * Set by setSwitchText; switchClickListener reads it to decide between reporting onSwitchClick
     * and flipping docMode itself.
     */
    private boolean switchShowingDoc;
    // 是否隐藏播放器中的切换按钮
    protected boolean hideSwitch;
    /**
     * Progress at the moment a drag starts; onStopTrackingTouch compares the release position with
     * it to tell a backward drag from a forward one.
     */
    protected int seekStartProgress;

    public BaseReplayRoomLayout(@NonNull Context context, @NonNull ReplayCoreHandler player,
                                ReplayViewModel replayViewModel) {
        super(context);
        this.player = player;
        this.viewModel = replayViewModel;
        // Runs before any subclass constructor body, so initViews and what it calls must not
        // depend on fields that a subclass assigns.
        initViews();
    }

    /**
     * 是否需要更新播放进度
     */
    protected abstract boolean shouldRefreshProgress();

    public boolean isDocMode() {
        return docMode;
    }

    protected abstract boolean isPlaying();

    protected abstract void onReplayReset();

    protected abstract void togglePlayback(long progress);

    protected abstract void applyDisplayMode();

    protected abstract void playFromProgress(boolean b);

    protected abstract void seekTo(long position);

    public void refreshProgress() {
        long currentTime = getCurrentPosition();

        // A zero or negative position, for example before the player knows its duration, leaves
        // the labels, bar and play icons as they are.
        if (currentTime <= 0) {
            return;
        }
        setCurrentTime(currentTime);
        // Both play icons mirror the player state; a selected icon means playing.
        portraitPlayIcon.setSelected(isPlaying());
        landPlayIcon.setSelected(isPlaying());

    }

    protected void showControls() {
        portraitTopLayout.clearAnimation();
        portraitBottomLayout.clearAnimation();
        // The layouts must be made visible before sliding in, because hideControls leaves them
        // GONE and offset by their own height.
        portraitTopLayout.setVisibility(View.VISIBLE);
        portraitBottomLayout.setVisibility(View.VISIBLE);
        // Animates from wherever the layouts currently sit back to their resting position at
        // translation zero.
        ObjectAnimator animationBottom = ObjectAnimator.ofFloat(portraitBottomLayout, "translationY", 0);
        ObjectAnimator animationTop = ObjectAnimator.ofFloat(portraitTopLayout, "translationY", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animationTop).with(animationBottom);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        // Queues the automatic hide again, so the controls disappear five seconds after being
        // shown.
        postDelayed(hideControlsTask, CONTROLS_HIDE_DELAY_MS);
    }

    protected void startProgressUpdates() {
        // Removing first means repeated calls restart one loop instead of running two loops in
        // parallel.
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    protected void stopProgressUpdates() {
        removeCallbacks(progressUpdater);
    }

    protected void toggleControls() {
        // isShown serves as the visibility test because hideControls sets the top layout to GONE
        // when its slide ends.
        if (portraitTopLayout.isShown()) {
            hideControls();
        } else {
            showControls();
        }
    }

    @Override
    public void onVolumeGesture(int volume) {
        volumePopup.setVolume(volume);
    }

    @Override
    public void onGestureBegin() {

    }

    @Override
    public void onGestureEnd() {
    }

    @Override
    public void dismissVolumePopup() {
        // The reference is cleared so the next volume gesture gets a new popup from
        // showVolumePopup.
        volumePopup.dismiss();
        volumePopup = null;
    }

    @Override
    public void onSeekGesture(float offset) {
        seekPopup.setProgress((int) offset);
    }

    @Override
    public void dismissSeekPopup() {
        seekPopup.dismiss();
        seekPopup = null;
    }

    @Override
    public void showQualityPopup() {
        // The quality popup opens only while playing, and both seek bars are unlocked before it
        // appears.
        if (isPlaying()) {
            setPlaySeekBarCanSeek(true);
            qualityPopup = new QualityPopup(getContext());
            qualityPopup.show(this);
        }
    }

    protected final AppCompatActivity getActivity() {
        Context context = getContext();
        // Walks the ContextWrapper chain until it reaches an Activity; a context that is neither
        // gives null, and the found Activity is cast to AppCompatActivity.
        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return (AppCompatActivity) context;
    }

    @Override
    public Window getActivityWindow() {
        AppCompatActivity activity = getActivity();
        return activity == null ? null : activity.getWindow();
    }

    /**
     * 获取当前的播放位置
     */
    protected abstract long getCurrentPosition();

    protected abstract int getDocumentDisplayMode();

    protected abstract long getDuration();

    protected RePlaySeekBar getPlaySeekBar() {
        // Picks the bar for the current orientation; setPlayBarProgress keeps both at the same
        // value, so either gives the same progress after a plain refresh.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return portraitSeekBar;
        } else {
            return landSeekBar;
        }
    }

    @Override
    public int getPlayerViewHeight() {
        return getHeight();
    }

    @Override
    public int getPlayerViewWidth() {
        return getWidth();
    }

    @Override
    public void onSingleTap() {
        // Restarts the five-second countdown before toggling, so a tap that shows the controls
        // keeps them up for the full delay.
        removeCallbacks(hideControlsTask);
        postDelayed(hideControlsTask, 5000);
        toggleControls();
    }

    @Override
    public void showVolumePopup() {
        volumePopup = new VolumePopup(getContext());
        volumePopup.showOn(this);
    }

    @Override
    public void showSeekPopup() {
        seekPopup = new LoadingPopup(getContext());
        seekPopup.showOn(this);
    }

    @Override
    public void onSeekPreview(@Nullable SeekInfo seekInfo) {
        // A null seekInfo, which seekPreview returns when not playing, leaves the labels and popup
        // unchanged.
        if (seekInfo != null) {
            setCurrentTime(seekInfo.position);
            if (qualityPopup != null) {
                qualityPopup.updateProgress(seekInfo.duration, seekInfo.position);
            }
        }
    }

    @Override
    public void onSeekEnd(@Nullable SeekInfo seekInfo) {
        // The seek target is read from the portrait bar in both orientations and also passed on to
        // the seek listener.
        seekTo(portraitSeekBar.getProgress());
        if (seekListener != null) {
            seekListener.onSeekTo(portraitSeekBar.getProgress());
        }

        if (qualityPopup != null) {
            if (qualityPopup.isShowing()) {
                qualityPopup.dismiss();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setOnClickListener replaces any previous listener, so binding again on each attach does
        // not stack duplicate handlers.
        bindClickListeners();
        removeCallbacks(hideControlsTask);
        postDelayed(hideControlsTask, CONTROLS_HIDE_DELAY_MS);
        // The progress loop starts here only if playback is already running; otherwise a subclass
        // starts it later, for example when playback begins.
        if (isPlaying()) {
            startProgressUpdates();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape shows the landscape bar and hides the portrait bar, full-screen icon and
        // portrait switch; in either orientation the visible switch icon follows hideSwitch.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitFullscreenIcon.setVisibility(GONE);
            landBottomBar.setVisibility(View.VISIBLE);
            portraitBottomBar.setVisibility(GONE);
            portraitSwitchIcon.setVisibility(View.GONE);
            if (hideSwitch) {
                landSwitchIcon.setVisibility(GONE);
            } else {
                landSwitchIcon.setVisibility(View.VISIBLE);
            }
        } else {
            portraitFullscreenIcon.setVisibility(View.VISIBLE);
            landBottomBar.setVisibility(GONE);
            portraitBottomBar.setVisibility(View.VISIBLE);
            if (hideSwitch) {
                portraitSwitchIcon.setVisibility(GONE);
            } else {
                portraitSwitchIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting progress task once the view leaves the window.
        stopProgressUpdates();
    }

    @Override
    public void onDoubleTap() {
        // A double tap reveals hidden controls and then toggles playback, exactly like pressing
        // the play icon.
        if (!portraitTopLayout.isShown()) {
            showControls();
        }
        onPlayButtonClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so that the later events of the same gesture, such as moves and the
        // final up, keep being delivered to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setCompelteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    protected void setPlayBarProgress(int progress) {
        // Both bars get the same value so that rotating the screen shows the same position.
        portraitSeekBar.setProgress(progress);
        landSeekBar.setProgress(progress);
    }

    protected void setPlayBarSecondaryProgress(int progress) {
        portraitSeekBar.setSecondaryProgress(progress);
        landSeekBar.setSecondaryProgress(progress);
    }

    /**
     * 更新当前的播放进度
     */
    private void setCurrentTime(long currentTime) {
        // currentTime 四舍五入到秒
        currentTime = Math.round(currentTime / 1000.0) * 1000;

        // The position was rounded to whole seconds above, for example 12,345 ms becomes 12,000
        // and 12,500 becomes 13,000; while a drag is in progress nothing is written, so the thumb
        // stays where the user holds it.
        if (!seeking) {
            String durationText = TimeFormatUtil.format(getPlaySeekBar().getProgress());
            portraitCurrentTimeText.setText(durationText);
            landCurrentTimeText.setText(durationText);
            setPlayBarProgress((int) currentTime);
        }
    }

    protected void setPlaySeekBarCanSeek(boolean canSeek) {
        // The bars are looked up by the same ids that initViews used for landSeekBar and
        // portraitSeekBar, so both always get the same flag.
        RePlaySeekBar seekBar = findViewById(R.id.replay_land_progressbar);
        seekBar.setCanSeek(canSeek);
        seekBar = findViewById(R.id.replay_progressbar);
        seekBar.setCanSeek(canSeek);
    }

    public void setReplayRoomStatusListener(ReplayRoomStatusListener replayRoomStatusListener) {
        this.replayRoomStatusListener = replayRoomStatusListener;
    }

    /**
     * The maximum is in milliseconds, matching the positions passed to setPlayBarProgress.
     */
    protected void setSeekBarMax(int max) {
        ((RePlaySeekBar) findViewById(R.id.replay_land_progressbar)).setMax(max);
        ((RePlaySeekBar) findViewById(R.id.replay_progressbar)).setMax(max);
    }

    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setSwitchText(boolean showDoc) {

        // With showDoc the icon shows the document or video image according to docMode; otherwise
        // both icons fall back to the generic switch image.
        switchShowingDoc = showDoc;
        if (showDoc) {
            portraitSwitchIcon.setImageResource(
                    docMode ? R.drawable.reply_open_doc : R.drawable.reply_open_video);
            landSwitchIcon.setImageResource(
                    docMode ? R.drawable.reply_open_doc : R.drawable.reply_open_video);
        } else {
            portraitSwitchIcon.setImageResource(R.drawable.reply_video_doc_switch);
            landSwitchIcon.setImageResource(R.drawable.reply_video_doc_switch);
        }

    }

    protected void hideControls() {
        portraitTopLayout.clearAnimation();
        portraitBottomLayout.clearAnimation();
        // Slides the bottom layout down by its own height and the top layout up by its own height;
        // they stay visible until the animation ends.
        ObjectAnimator animationBottom = ObjectAnimator.ofFloat(portraitBottomLayout, "translationY",
                portraitBottomLayout.getHeight());
        ObjectAnimator animationTop = ObjectAnimator.ofFloat(portraitTopLayout, "translationY",
                portraitTopLayout.getHeight() * -1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animationTop).with(animationBottom);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            /* (non-Javadoc)
             * @see android.animation.Animator.AnimatorListener#onAnimationStart(android.animation.Animator)
             */
            @Override
            public void onAnimationStart(Animator animation) {

            }

            /* (non-Javadoc)
             * @see android.animation.Animator.AnimatorListener#onAnimationRepeat(android.animation.Animator)
             */
            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            /* (non-Javadoc)
             * @see android.animation.Animator.AnimatorListener#onAnimationEnd(android.animation.Animator)
             */
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE only after the slide ends makes isShown false, so the next
                // toggleControls shows the controls again.
                portraitBottomLayout.setVisibility(View.GONE);
                portraitTopLayout.setVisibility(View.GONE);

            }

            /* (non-Javadoc)
             * @see android.animation.Animator.AnimatorListener#onAnimationCancel(android.animation.Animator)
             */
            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }

    private void onSpeedClick(View view) {
        showSpeedPopup();
    }

    public void onPlayButtonClick() {
        // Passes the current bar position to the subclass's toggle.
        togglePlayback(getPlaySeekBar().getProgress());
    }

    public void setPlayingState(boolean b) {
        playFromProgress(b);
    }

    private void bindClickListeners() {
        portraitPlayIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayButtonClick();
            }
        });

        landPlayIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayButtonClick();
            }
        });
        portraitSwitchIcon.setOnClickListener(switchClickListener);
        landSwitchIcon.setOnClickListener(switchClickListener);
        portraitFullscreenIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replayRoomStatusListener != null) {
                    replayRoomStatusListener.onFullScreen();
                }
            }
        });

        portraitCloseIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replayRoomStatusListener != null) {
                    replayRoomStatusListener.onClose();
                }
            }
        });

        /**
         * 重试按钮事件监听
         */
        retryText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                errorLayout.setVisibility(View.GONE);
                // Retry hides the error panel and restarts from the current bar position with the
                // playing flag set to false.
                setPlayingState(false);
            }
        });
        landPlayListText.setOnClickListener(this::showPlayListPopup);
        landSpeedText.setOnClickListener(this::onSpeedClick);
        portraitSeekBar.setOnSeekBarChangeListener(seekBarListener);
        landSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    private final OnClickListener switchClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (replayRoomStatusListener == null) {
                return;
            }
            // While switchShowingDoc is set the click is forwarded as onSwitchClick; otherwise
            // docMode is flipped here and the new value reported, and in both cases the icon
            // returns to the generic switch image.
            if (switchShowingDoc) {
                replayRoomStatusListener.onSwitchClick();
            } else {
                boolean isDoc = !isDocMode();
                docMode = isDoc;
                replayRoomStatusListener.onDocModeChanged(isDoc);
            }
            setSwitchText(false);
        }
    };

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for programmatic changes as well as drags, so the time labels follow the thumb
            // while the user moves it.
            String timeText = TimeFormatUtil.format(seekBar.getProgress());
            portraitCurrentTimeText.setText(timeText);
            landCurrentTimeText.setText(timeText);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The pending hide is cancelled so the controls stay visible for the whole drag.
            seeking = true;
            seekStartProgress = seekBar.getProgress();
            removeCallbacks(hideControlsTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // The seek reaches the player only while playing; the bars are locked first, and the
            // subclass seekTo unlocks them again.
            if (isPlaying()) {
                setPlaySeekBarCanSeek(false);
                seekTo(seekBar.getProgress());
            }
            // only backward seeks are reported to the listener
            if (seekListener != null) {
                // For example, a drag that starts at 60,000 and ends at 45,000 gives -15,000 and
                // is reported, while one ending at 90,000 is not.
                if (seekBar.getProgress() - seekStartProgress < 0) {
                    seekListener.onSeekTo(seekBar.getProgress());
                }
            }
            removeCallbacks(hideControlsTask);
            postDelayed(hideControlsTask, CONTROLS_HIDE_DELAY_MS);
        }
    };

    /**
     * 显示倍速播放弹窗
     */
    private void showSpeedPopup() {
        // The popup opens at the SDK's current speed, and each choice goes straight to
        // player.setSpeed.
        SpeedPopup speedPopup = new SpeedPopup(getContext(), DWLiveReplay.getInstance().getSpeed());
        speedPopup.setOnSpeedSelectedListener(player::setSpeed);
        speedPopup.show(this);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.replay_room_layout, this, true);

        portraitTitleText = findViewById(R.id.tv_portrait_live_title);
        portraitTopLayout = findViewById(R.id.rl_portrait_live_top_layout);
        portraitBottomLayout = findViewById(R.id.bottom_layout);

        portraitFullscreenIcon = findViewById(R.id.iv_portrait_live_full);
        portraitCloseIcon = findViewById(R.id.iv_portrait_live_close);
        progressRecordText = findViewById(R.id.progress_record);
        errorLayout = findViewById(R.id.id_error_layout);

        retryText = findViewById(R.id.id_try);
        messageTipsText = findViewById(R.id.id_msg_tips);

        portraitBottomBar = findViewById(R.id.replay_port_bottom_layout);
        portraitCurrentTimeText = findViewById(R.id.replay_current_time);
        portraitDurationText = findViewById(R.id.replay_duration);
        portraitSwitchIcon = findViewById(R.id.video_doc_switch);
        portraitPlayIcon = findViewById(R.id.replay_play_icon);

        landBottomBar = findViewById(R.id.replay_land_bottom_layout);
        landCurrentTimeText = findViewById(R.id.replay_land_current_time);
        landDurationText = findViewById(R.id.replay_land_duration);
        landPlayListText = findViewById(R.id.land_play_list);
        landSpeedText = findViewById(R.id.replay_land_speed);
        landQualityText = findViewById(R.id.replay_land_quality);
        landSwitchIcon = findViewById(R.id.video_doc_land_switch);
        landPlayIcon = findViewById(R.id.replay_land_play_icon);

        portraitSeekBar = findViewById(R.id.replay_progressbar);
        landSeekBar = findViewById(R.id.replay_land_progressbar);

        gestureProcessor = new ReplayGestureProcessor(getContext(), this, new ReplayGestureProcessor.SeekCallback() {
            @Override
            public boolean isSeekable() {
                // Only the portrait bar's flag is read; setPlaySeekBarCanSeek keeps it equal to
                // the landscape bar's flag.
                return portraitSeekBar.isCanSeek();
            }

            @Nullable
            @Override
            public SeekInfo seekPreview(float offset) {
                if (isPlaying()) {
                    SeekInfo seekInfo = SeekInfo.obtain();
                    long duration = getDuration();
                    long currentPosition = getCurrentPosition();
                    seekInfo.duration = duration;
                    // The offset scales to 40% of the duration and is capped three seconds before
                    // the end; for example, with a duration of 600,000, a position of 100,000 and
                    // an offset of 0.5, the result is 220,000, while an offset of 4 is capped at
                    // 597,000.
                    seekInfo.position = Math.min((long) (currentPosition + offset * duration * 0.4f),
                            duration - TimeUnit.SECONDS.toMillis(3));
                    return seekInfo;
                }
                return null;
            }
        });
        gestureDetector = new ReplayGestureDetector(getContext(), gestureProcessor);
    }

    /**
     * 显示播放列表
     */
    private void showPlayListPopup(View view) {
        List<ReplayInfo> replays = viewModel.getReplayList().getValue();
        ReplayInfo curReplay = viewModel.getCurrentReplay().getValue();
        // Does nothing until the view model holds both the replay list and the current replay.
        if (replays == null || curReplay == null) {
            return;
        }
        PlayListPopup playListPopup = new PlayListPopup(view.getContext(), replays, curReplay,
                viewModel::selectReplay);
        playListPopup.show(this);
    }

    /**
     * 设置显示的模式
     *
     * @param hideSwitch 隐藏文档还是视频切换按钮
     * @param docMode    是否为文档模式
     */
    public void setDisplayMode(boolean docMode, boolean hideSwitch) {
        // Both fields are stored before applyDisplayMode runs, because the subclass reads
        // hideSwitch there.
        this.docMode = docMode;
        this.hideSwitch = hideSwitch;
        applyDisplayMode();
    }


    public interface CompleteListener {
        void onComplete();
    }

    public interface SeekListener {
        /**
         * Seek to a position
         */
        void onSeekTo(long position);
    }

    /**
     * Which of onSwitchClick and onDocModeChanged fires depends on the last value passed to
     * setSwitchText.
     */
    public static abstract class ReplayRoomStatusListener {

        public abstract void onClose();

        /**
         * 横屏/竖屏状态切换
         */
        public abstract void onFullScreen();

        public abstract void onSwitchClick();

        public abstract void onDocModeChanged(boolean docMode);
    }

    protected abstract boolean isPlayerPrepared();
}
