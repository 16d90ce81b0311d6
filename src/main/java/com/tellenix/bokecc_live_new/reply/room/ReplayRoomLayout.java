/*
 * Drives the replay player screen by mapping the inherited controls onto the ReplayManager
 * singleton and reacting to its playback callbacks. The constructor registers the view with the
 * manager, and the ReplayView methods here post their UI work to the view's thread. Preparation
 * shows the duration, enables seeking and may jump to a saved position. Completion and errors stop
 * the progress timer, show the tip layout and reset the speed to 1x. Position, duration and
 * playing state are read live from the manager on every query.
 */
package com.tellenix.bokecc_live_new.reply.room;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.tellenix.bokecc_live_new.reply.ReplayManager;
import com.tellenix.bokecc_live_new.reply.ReplayView;
import com.tellenix.bokecc_live_new.reply.SpHelper;
import tellenix.bokercc.TimeFormatter;

public class ReplayRoomLayout extends ReplayRoomLayout2 implements ReplayView {
    private static final String TAG = "ReplayRoomLayout";

    public ReplayRoomLayout(Context context) {
        this(context, null);
    }

    public ReplayRoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        attachReplayController();
    }


    /**
     * 绑定用于管理回放请求
     */
    private void attachReplayController() {
        // When the manager is absent the view is not registered and receives no playback
        // callbacks.
        ReplayManager replayManager = ReplayManager.getInstance();
        if (replayManager==null){
            return;
        }
        replayManager.setReplayView(this);
    }

    @Override
    protected boolean isPrepared() {
        // Asks the manager each time; no prepared state is kept here.
        return ReplayManager.getInstance().isPrepared();
    }


    @Override
    protected boolean isVideoPlaying() {
        return isPlaying();
    }

    @Override
    protected boolean isPlaying() {
        return ReplayManager.getInstance().getPlayer().isPlaying();
    }

    @Override
    protected void onReload() {

    }

    /**
     * The selected state of playButton stands for playing: a selected button pauses, any other
     * state plays. The portrait and landscape buttons and the seek bar switch together so both
     * layouts agree.
     */
    @Override
    protected void togglePlay(long lastPosition) {
        ReplayManager replayManager = ReplayManager.getInstance();
        if (playButton.isSelected()) {
            playButton.setSelected(false);
            landscapePlayButton.setSelected(false);
            setPlaySeekBarCanSeek(false);
            replayManager.pause();
        } else {
            playButton.setSelected(true);
            landscapePlayButton.setSelected(true);
            setPlaySeekBarCanSeek(true);
            replayManager.play(null);
        }
    }

    @Override
    protected void initRoomInfo() {
        RoomInfo roomInfo = DWLiveReplay.getInstance().getRoomInfo();
        if (roomInfo != null) {
            titleText.setText(roomInfo.getName());
        }

        // hideExtraViews hides the extra controls in both orientations.
        if (hideExtraViews){
            extraView.setVisibility(GONE);
            landscapeExtraView.setVisibility(GONE);
        }
    }

    @Override
    protected int getDocumentDisplayMode() {
        return 0;
    }

    @Override
    protected long getDuration() {
        // Duration in milliseconds as reported by the manager.
        return ReplayManager.getInstance().getDuration();
    }
    @Override
    protected void seekToProgress(boolean start) {
        ReplayManager replayManager = ReplayManager.getInstance();
        if (replayManager!=null){
            // 滑动到锚点位置
            replayManager.seekToProgress(getPlaySeekBar().getProgress(),start);
        }
    }

    @Override
    protected void seekTo(long seekTo) {
        ReplayManager replayManager = ReplayManager.getInstance();
        if (replayManager == null || replayManager.getPlayer()==null){
            return;
        }
        replayManager.getPlayer().seekTo(seekTo);
        setPlaySeekBarCanSeek(true);
    }

    @Override
    protected long getCurrentPosition() {
        ReplayManager replayManager = ReplayManager.getInstance();
        if (replayManager==null||replayManager.getDuration()<=0){
            return 0;
        }
        // 未在播放且已接近结尾时，按总时长显示
        return !isPlaying()&&(replayManager.getDuration()-replayManager.getCurrentPosition())<500?replayManager.getDuration():replayManager.getCurrentPosition();
    }


    /**
     * 缓冲进度更新
     * @param percent
     */
    @Override
    public void onBufferUpdate(final int percent) {
        // Posted so the secondary progress is set on the view's UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                setPlayBarSecondaryProgress(percent);
            }
        });
    }

    @Override
    public void onBufferingStart() {

    }
    @Override
    public void onBufferingEnd() {
    }
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onPlayComplete() {
        // The timer is stopped before the progress is reset to 0 below.
        stopProgressTimer();
        videoContainer.post(new Runnable() {
            @Override
            public void run() {

                if (completeListener!=null){
                    completeListener.onComplete();
                }
                // The video and controls are hidden and the tip offers a replay in their place.
                videoContainer.setVisibility(INVISIBLE);
                controlLayout.setVisibility(INVISIBLE);
                tipLayout.setVisibility(VISIBLE);
                tipText.setText("播放结束");

                tipActionText.setText("重新播放");

                playButton.setSelected(false);
                landscapePlayButton.setSelected(false);
                setPlayBarProgress(0);
                setPlaySeekBarCanSeek(false);
                // Speed returns to 1.0 in both the manager and the popup, so the two stay in step
                // for the next run.
                ReplayManager.getInstance().setSpeed(1.0f);
                speedPopup.setSpeed(1);


            }
        });
    }

    @Override
    public void onPlayError(int code) {
        // The timer stops at once and the failure screen is posted to the UI thread.
        stopProgressTimer();
        post(()->showPlayFailed());
    }

    @Override
    public void initControls(boolean initMediaControl, boolean initDanmu) {
        super.initControls(initMediaControl, initDanmu);
        speedButton.setOnClickListener(new OnClickListener() {
            @RequiresApi(api = 22)
            @Override
            public void onClick(View view) {
                // Opens the speed popup anchored to the bottom of the root view.
                speedPopup.show(context, getRootView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Starts the progress timer, posts the ready state to the UI thread, then schedules a jump to
     * any saved position.
     */
    @Override
    public void onPrepared() {
        startProgressTimer();

        post(()->showReplayReady());

       restoreLastPosition();

    }

    /**
     * 播放失败后
     */
    private void showPlayFailed(){
        // Same tip layout as on completion, with retry text; the speed is also reset to 1.
        videoContainer.setVisibility(INVISIBLE);
        controlLayout.setVisibility(INVISIBLE);
        tipLayout.setVisibility(VISIBLE);
        tipText.setText("播放失败");
        tipActionText.setText("点击重试");
        ReplayManager.getInstance().setSpeed(1);
        speedPopup.setSpeed(1);
    }

    /**
     * 准备就绪后，更新 进度条；
     */
    private void showReplayReady(){
        // Rounds to whole seconds: 61499 ms gives 61000 and 61500 gives 62000. The seek bar
        // maximum uses the same milliseconds as an int.
        long duration = Math.round(getDuration()/1000.0)*1000;
        String time = TimeFormatter.format(duration);
        durationText.setText(time);
        landscapeDurationText.setText(time);
        setSeekBarMax((int) duration);
        setPlaySeekBarCanSeek(true);
        // 隐藏提示布局
        tipLayout.setVisibility(GONE);
    }

    /**
     * 恢复上一次播放的记录
     */

    private void restoreLastPosition(){
        // 恢复上次的播放记录，如果大于5秒，跳转到上次播放的位置
        final long lastPosition = SpHelper.getInstance().getLong(recordKey, 0L);
        // The saved position is read in milliseconds under recordKey, with 0 when nothing is
        // stored.
        Log.i("获取上次播放记录","上次"+recordKey+"-->的记录"+lastPosition);
        // Only positions past 5000 ms are restored, so a short earlier session starts from the
        // beginning.
        if (lastPosition > 5000) {
            // The seek runs 200 ms later on the view's thread; seekTo also re-enables the seek
            // bar.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                     seekTo(lastPosition);
                }
            },200);
        }
    }

}
