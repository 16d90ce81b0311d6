package com.tellenix.ixbebex.live.replay.room;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.Nullable;

/**
 * 播放器上的手势：单击、双击、长按，横向拖动调进度，右侧纵向拖动调音量
 */
public class ReplayGestureProcessor extends GestureDetector.SimpleOnGestureListener {

    public interface GestureListener {
        void onVolumeGesture(int volume);

        void onGestureBegin();

        void onGestureEnd();

        void dismissVolumePopup();

        void onSeekGesture(float offset);

        void dismissSeekPopup();

        void showQualityPopup();

        Window getActivityWindow();

        int getPlayerViewHeight();

        int getPlayerViewWidth();

        void onSingleTap();

        void showVolumePopup();

        void showSeekPopup();

        void onSeekPreview(@Nullable SeekInfo seekInfo);

        void onSeekEnd(@Nullable SeekInfo seekInfo);

        void onDoubleTap();
    }

    public interface SeekCallback {
        boolean isSeekable();

        @Nullable
        SeekInfo seekPreview(float offset);
    }

    private static final int NONE = 0;
    private static final int SEEK = 1;
    private static final int VOLUME = 2;

    private final AudioManager audioManager;
    private final GestureListener listener;
    private final SeekCallback seekCallback;
    private int mode = NONE;
    private int startVolume;
    private SeekInfo lastSeekInfo;

    public ReplayGestureProcessor(Context context, GestureListener listener, SeekCallback seekCallback) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
        this.seekCallback = seekCallback;
    }

    public void onActionDown() {
        mode = NONE;
        lastSeekInfo = null;
    }

    public void onActionUp() {
        if (mode == SEEK) {
            listener.dismissSeekPopup();
            listener.onSeekEnd(lastSeekInfo);
            listener.onGestureEnd();
        } else if (mode == VOLUME) {
            listener.dismissVolumePopup();
            listener.onGestureEnd();
        }
        mode = NONE;
    }

    public void cancelGesture() {
        if (mode == SEEK) {
            listener.dismissSeekPopup();
            listener.onGestureEnd();
        } else if (mode == VOLUME) {
            listener.dismissVolumePopup();
            listener.onGestureEnd();
        }
        mode = NONE;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listener.onSingleTap();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        listener.showQualityPopup();
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (mode == NONE) {
            if (Math.abs(dx) > Math.abs(dy)) {
                if (!seekCallback.isSeekable()) {
                    return false;
                }
                mode = SEEK;
                listener.onGestureBegin();
                listener.showSeekPopup();
            } else if (e1.getX() > listener.getPlayerViewWidth() / 2f) {
                mode = VOLUME;
                startVolume = currentVolumePercent();
                listener.onGestureBegin();
                listener.showVolumePopup();
            } else {
                return false;
            }
        }
        if (mode == SEEK) {
            float offset = dx / Math.max(1, listener.getPlayerViewWidth());
            lastSeekInfo = seekCallback.seekPreview(offset);
            listener.onSeekPreview(lastSeekInfo);
            if (lastSeekInfo != null && lastSeekInfo.duration > 0) {
                listener.onSeekGesture(lastSeekInfo.position * 100f / lastSeekInfo.duration);
            }
        } else if (mode == VOLUME) {
            int volume = (int) (startVolume - dy * 100 / Math.max(1, listener.getPlayerViewHeight()));
            volume = Math.max(0, Math.min(100, volume));
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume * max / 100, 0);
            listener.onVolumeGesture(volume);
        }
        return true;
    }

    private int currentVolumePercent() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }
}
