package oblelio.android.cvplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures on the player: a tap shows or hides the controls, a horizontal scroll seeks.
 */
class CVGestureProcessor extends GestureDetector.SimpleOnGestureListener {
    interface Callback {
        void onTap();

        void onSeekTo(long position);

        long getPosition();

        long getDuration();

        int getWidth();
    }

    private final Callback callback;
    private boolean scrollEnabled = true;
    private boolean seeking;

    CVGestureProcessor(Callback callback) {
        this.callback = callback;
    }

    void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callback.onTap();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!scrollEnabled || e1 == null || callback.getDuration() <= 0 || callback.getWidth() <= 0) {
            return false;
        }
        SeekInfo seekInfo = SeekInfo.getInstance();
        if (!seeking) {
            seeking = true;
            seekInfo.seekingPosition = callback.getPosition();
            seekInfo.duration = callback.getDuration();
        }
        long delta = (long) (-distanceX / callback.getWidth() * seekInfo.duration);
        seekInfo.seekingPosition = Math.max(0, Math.min(seekInfo.duration, seekInfo.seekingPosition + delta));
        return true;
    }

    public void onTouchDown() {
        seeking = false;
    }

    public void onTouchUp() {
        if (seeking) {
            seeking = false;
            callback.onSeekTo(SeekInfo.getInstance().seekingPosition);
        }
    }

    public void onTouchCancel() {
        seeking = false;
    }
}
