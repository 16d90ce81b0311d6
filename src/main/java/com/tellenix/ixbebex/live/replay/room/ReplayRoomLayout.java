/*
 * Connects the base replay overlay to a ReplayCoreHandler: it registers itself as the player's
 * listener and maps each abstract hook onto a player call. Most view changes caused by player
 * callbacks are posted to the view's queue rather than made directly. When playback starts it sets
 * the duration label and seek-bar maximum and may jump to a saved position; on completion it moves
 * to the next replay from the view model or shows a finished panel; on error it shows a retry
 * panel.
 */
package com.tellenix.ixbebex.live.replay.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.ixbebex.live.replay.ReplayCoreHandler;
import com.tellenix.ixbebex.live.replay.ReplayPlayerListener;
import com.tellenix.ixbebex.live.replay.ReplayViewModel;
import com.tellenix.ixbebex.live.replay.entity.ReplayInfo;
import tellenix.bokercc.TimeFormatUtil;

import java.util.concurrent.TimeUnit;

public class ReplayRoomLayout
        extends BaseReplayRoomLayout implements ReplayPlayerListener {

    private static final String TAG2 = "ReplayRoomLayout";
    private final ReplayViewModel viewModel2;

    public ReplayRoomLayout(@NonNull Context context, @NonNull ReplayCoreHandler player, ReplayViewModel replayViewModel) {
        super(context, player, replayViewModel);
        viewModel2 = replayViewModel;
        // Registration happens after the base constructor has built the views, so callbacks can
        // use them.
        player.setReplayPlayerListener(this);
    }

    /**
     * 显示播放出错
     */
    private void showPlayError() {
        // INVISIBLE hides the controls but keeps their layout space while the error panel is on
        // top; the speed is then reset to normal.
        portraitTopLayout.setVisibility(INVISIBLE);
        portraitBottomLayout.setVisibility(INVISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        messageTipsText.setText("播放失败");
        retryText.setText("点击重试");
        if (player != null) {
            player.setSpeed(1.0f);
        }
    }

    private void updateDurationUi() {
        // Rounds to whole seconds, for example 3,599,600 ms becomes 3,600,000, and the same
        // millisecond value becomes the seek-bar maximum.
        long duration = Math.round(getDuration() / 1000.0) * 1000;
        String durationText = TimeFormatUtil.format(duration);
        portraitDurationText.setText(durationText);
        landDurationText.setText(durationText);
        setSeekBarMax((int) duration);
        setPlaySeekBarCanSeek(true);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldRefreshProgress() {
        return isPlaying();
    }

    @Override
    protected boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    protected void onReplayReset() {
    }

    @SuppressLint("BinaryOperationInTimber")
    private void scheduleResume() {
        long playbackRecord = viewModel2.getPlaybackRecord();
        // A saved position of five seconds or less is ignored; for example, 4,000 plays from the
        // start, while 90,000 is sought 200 ms after playback starts.
        if (playbackRecord > TimeUnit.SECONDS.toMillis(5)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    seekTo(playbackRecord);
                }
            }, 200);
        }
    }


    @Override
    protected void togglePlayback(long progress) {
        if (player == null) {
            return;
        }
        // The portrait icon's selected state, not isPlaying, decides the direction; pausing also
        // locks both seek bars.
        if (portraitPlayIcon.isSelected()) {
            portraitPlayIcon.setSelected(false);
            landPlayIcon.setSelected(false);
            setPlaySeekBarCanSeek(false);
            player.pause();
        } else {
            portraitPlayIcon.setSelected(true);
            landPlayIcon.setSelected(true);
            setPlaySeekBarCanSeek(true);
            player.start();
        }
    }

    @Override
    protected void applyDisplayMode() {
        RoomInfo roomInfo = DWLiveReplay.getInstance().getRoomInfo();
        if (roomInfo != null) {
            portraitTitleText.setText(roomInfo.getName());
        }
        if (hideSwitch) {
            portraitSwitchIcon.setVisibility(GONE);
            landSwitchIcon.setVisibility(GONE);
        }
    }

    @Override
    protected void playFromProgress(boolean playing) {
        if (player != null) {
            // Restarts the player from the current bar position with the given playing flag.
            int progress = getPlaySeekBar().getProgress();
            player.restart(progress, playing);
        }
    }

    @Override
    protected void seekTo(long position) {
        if (player != null) {
            // The position is narrowed to int, and seeking is unlocked again after
            // onStopTrackingTouch locked it.
            player.seekTo((int) position);
            setPlaySeekBarCanSeek(true);
        }
    }

    /**
     * 获取当前的播放位置
     */
    @Override
    protected long getCurrentPosition() {
        if (player == null) return 0L;

        // Without a known duration this returns 0, which refreshProgress treats as nothing to
        // show.
        if (player.getDuration() <= 0) {
            return 0L;
        }

        // Show duration if playing is paused and current position is nearly equal to total
        // duration.
        if (!isPlaying() && player.getDuration() - player.getCurrentPosition() < 500) {
            // For example, with a duration of 600,000 paused at 599,700, the 300 ms gap is under
            // 500, so 600,000 is shown.
            return player.getDuration();
        }

        return player.getCurrentPosition();
    }

    @Override
    protected int getDocumentDisplayMode() {
        return 0;
    }

    @Override
    protected long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public void onBufferProgress(int position) {
        // The buffer position is applied on the UI queue to both bars' secondary progress.
        post(new Runnable() {
            @Override
            public void run() {
                setPlayBarSecondaryProgress(position);
            }
        });
    }

    @Override
    public void onPlayComplete() {
        stopProgressUpdates();
        // On the UI queue the complete listener is notified first, then either the finished panel
        // or the next replay (index 0 is announced as lesson 1), and afterwards the icons, bar,
        // seek lock and speed are reset in both cases.
        portraitTopLayout.post(new Runnable() {
            @Override
            public void run() {
                if (completeListener != null) {
                    completeListener.onComplete();
                }
                ReplayInfo nextReplay = viewModel2.getNextReplay();
                if (nextReplay == null) {
                    portraitTopLayout.setVisibility(INVISIBLE);
                    portraitBottomLayout.setVisibility(INVISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    messageTipsText.setText("播放完成");
                    retryText.setText("重新播放");
                } else {
                    ToastUtil.show(getContext(), "开始播放第" + (nextReplay.getIndex() + 1) + "节");
                    viewModel2.selectReplay(nextReplay);
                }
                portraitPlayIcon.setSelected(false);
                landPlayIcon.setSelected(false);
                setPlayBarProgress(0);
                setPlaySeekBarCanSeek(false);
                if (player != null) {
                    player.setSpeed(1.0f);
                }
            }
        });
    }

    @Override
    public void onPlayStart() {
        // The progress loop starts at once, the duration UI is posted, and then a resume from the
        // saved record is scheduled.
        startProgressUpdates();
        post(this::updateDurationUi);
        scheduleResume();
    }

    @Override
    public void onPlayError(int error) {
        stopProgressUpdates();
        // The progress loop stops before the error panel is posted, so no refresh runs behind it.
        post(this::showPlayError);
    }

    @Override
    public void setDisplayMode(boolean docMode, boolean hideSwitch) {
        super.setDisplayMode(docMode, hideSwitch);
    }

    @Override
    protected boolean isPlayerPrepared() {
        return player != null && player.isPrepared();
    }
}
