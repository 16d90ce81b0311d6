/*
 * Turns touch gestures on a player view into brightness, volume and seek changes, plus tap,
 * double-tap and long-press callbacks. GestureDetector calls the overridden listener methods; once
 * a drag passes the touch slop, onScroll picks one action for the whole gesture and handleScroll
 * applies it on each later scroll event. The chosen action, the starting volume or brightness and
 * the last seek position are shared fields that stay fixed until endGesture reports the result to
 * the PlayerGestureView and resets the action to NONE. endGesture (or onGestureEnd) has to run
 * after each gesture, or the next drag repeats the old action.
 */
package com.tellenix.bokecc_live_new.reply.room;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 处理播放器上的手势：左侧上下滑动调节亮度，右侧上下滑动调节音量，横向滑动调节进度
 */
public class ReplayGestureProcessor extends GestureDetector.SimpleOnGestureListener {
    private final Context context;
    /**
     * Receives the overlay, progress and tap callbacks, and supplies the activity window and the
     * player view's size.
     */
    private final PlayerGestureView callback;
    /**
     * Decides whether a horizontal drag may seek and maps a drag ratio to a position.
     */
    private final SeekProvider seekProvider;

    /**
     * Minimum distance in pixels from the gesture's start, on either axis, before a drag counts as
     * a scroll.
     */
    private final int touchSlop;
    private final AudioManager audioManager;

    /**
     * Highest index of the music stream, read once; adjustVolume scales drag ratios by it and
     * clamps to it.
     */
    private final int maxVolume;

    /**
     * Music volume index captured when a volume gesture begins; -1 until then.
     */
    private int startVolume = -1;

    /**
     * Brightness base in 0.01 to 1, captured when a brightness gesture begins; each scroll adds
     * its ratio to this base rather than to the last value set.
     */
    private float startBrightness = -1;

    private boolean enabled = true;
    private boolean doubleTapEnabled = true;
    public static final String TAG = "CVGestureProcessor";

    /**
     * Action locked in for the current gesture; LONG_PRESS is set only by onLongPress, the others
     * only by determineGestureAction.
     */
    private static enum GestureAction {
        NONE,
        CHANGE_VOLUME,
        CHANGE_BRIGHTNESS,
        SEEK_PROGRESS,
        LONG_PRESS;

        public boolean isNone() {
            return equals(NONE);
        }
    }

    private GestureAction gestureAction = GestureAction.NONE;
    /**
     * Last position from computeSeekPosition, handed to finishSeek when a seek gesture ends; it
     * may be null.
     */
    private SeekPosition seekPosition;

    public ReplayGestureProcessor(@NonNull Context context,
                                  @NonNull PlayerGestureView callback,
                                  @NonNull SeekProvider seekProvider) {
        this.context = context;
        this.callback = callback;
        this.seekProvider = seekProvider;

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Returns the current action unchanged once one is set, so the first scroll past the slop
     * decides the whole gesture. A mostly horizontal step seeks if the provider allows it, and
     * does nothing otherwise. A vertical step that starts in the right half of the view changes
     * volume, and one in the left half changes brightness; either way the starting level is
     * captured and the matching overlay shown. With a width of 1080, a start at x 700 picks volume
     * and a start at x 300 picks brightness.
     */
    @CheckResult
    private ReplayGestureProcessor.GestureAction determineGestureAction(float distanceX, float distanceY, float eventRawX, int viewWidth) {
        if (!gestureAction.isNone()) {
            return gestureAction;
        }
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            if (seekProvider.isSeekable()) {
                callback.showSeekOverlay();
                return ReplayGestureProcessor.GestureAction.SEEK_PROGRESS;
            }
            return ReplayGestureProcessor.GestureAction.NONE;
        }
        if (eventRawX > viewWidth * 0.5) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            callback.showVolumeOverlay();
            return ReplayGestureProcessor.GestureAction.CHANGE_VOLUME;
        }
        Window window = callback.getActivityWindow();
        // Without a window no brightness can be set, so the action stays as it was, which is NONE
        // at this point.
        if (window == null) {
            return gestureAction;
        }
        startBrightness = window.getAttributes().screenBrightness;
        // -1 means the window follows the system brightness, so the system setting (0 to 255) is
        // read and scaled instead, e.g. 128 gives about 0.50; 0.5 is used when the setting is
        // missing.
        if (startBrightness == -1) {
            ContentResolver contentResolver = context.getContentResolver();
            try {
                startBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
            } catch (Settings.SettingNotFoundException e) {
                startBrightness = 0.5f;
            }
        }
        // Clamped to 0.01..1 so the base, and every value derived from it, is a valid window
        // brightness.
        startBrightness = Math.min(1, Math.max(0.01f, startBrightness));
        callback.showBrightnessOverlay();
        return ReplayGestureProcessor.GestureAction.CHANGE_BRIGHTNESS;
    }

    /**
     * Sets the window brightness to the captured base plus the drag ratio, clamped to 0.01..1, and
     * reports it as a percent; a base of 0.4 and a ratio of 0.5 give 0.9 and 90.
     */
    private void adjustBrightness(float deltaBrightness) {
        Window window = callback.getActivityWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        deltaBrightness = Math.min(1, Math.max(0.01f, startBrightness + deltaBrightness));

        attributes.screenBrightness = deltaBrightness;
        window.setAttributes(attributes);

        callback.setBrightnessPercent(Math.round(deltaBrightness * 100));
    }

    private void adjustVolume(float deltaVolume) {
        // The ratio is a share of the full range: with startVolume 5, maxVolume 15 and a ratio of
        // 0.5, 5 + 7.5 rounds to 13, stays inside 0..15 and is reported as 87 percent.
        int index = Math.round(startVolume + deltaVolume * maxVolume);
        index = Math.max(0, index);
        index = Math.min(maxVolume, index);

        callback.setVolumePercent(Math.round(index * 100.0f / maxVolume));
        // Flags 0 set the level without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    /**
     * Both ratios are measured from the gesture's first event, not the previous one, so each call
     * sets an absolute offset from the captured start. Upward motion is positive in Y, and a
     * vertical move of 35% of the view height spans the full range: with a height of 1000, rising
     * 175 pixels gives 0.5. Horizontally, 270 pixels to the right in a 1080-wide view gives 0.25
     * for the seek provider.
     */
    private void handleScroll(float oldEventRawX, float oldEventRawY, float eventRawX, float eventRawY, int viewWidth, int viewHeight) {
        Log.i(TAG,"当前的滑动---->oldX-->"+oldEventRawX+"newX---->"+eventRawX+"width--->"+viewWidth);
        float deltaXRatio = (eventRawX - oldEventRawX) / (viewWidth*1.0f);
        float deltaYRatio = (oldEventRawY - eventRawY) / (viewHeight * 0.35f);
        // NONE and LONG_PRESS match no case, so scrolling has no effect for them.
        switch (gestureAction) {
            case CHANGE_BRIGHTNESS:
                adjustBrightness(deltaYRatio);
                break;
            case CHANGE_VOLUME:
                adjustVolume(deltaYRatio);
                break;
            case SEEK_PROGRESS:
                seekPosition = seekProvider.computeSeekPosition(deltaXRatio);
                callback.updateSeek(seekPosition);
                break;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onTouchUp() {
    }

    public void onGestureEnd() {
        endGesture();
    }

    /**
     * Finishes whichever action ran: it commits the seek with the last computed position, hides
     * the brightness or volume overlay, or ends the long press. It then resets to NONE so the next
     * drag is classified afresh.
     */
    public void endGesture() {
        switch (gestureAction) {
            case SEEK_PROGRESS:
                callback.finishSeek(seekPosition);
                break;
            case CHANGE_BRIGHTNESS:
                callback.hideBrightnessOverlay();
                break;
            case CHANGE_VOLUME:
                callback.hideVolumeOverlay();
                break;
            case LONG_PRESS:
                callback.onLongPressEnd();
                break;
        }
        gestureAction = ReplayGestureProcessor.GestureAction.NONE;
    }



    public void setDoubleTapEnabled(boolean enable) {
        doubleTapEnabled = enable;
    }

    /**
     * Returns this so calls can be chained; while disabled, onScroll hands events to the default
     * listener without acting.
     */
    public ReplayGestureProcessor setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Returns true even when double-tap is disabled, in which case the callback is simply skipped.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (doubleTapEnabled) {
            callback.onDoubleTap();
        }
        return true;
    }

    /**
     * Returns true so the tap counts as handled; the single-tap action itself is sent from
     * onSingleTapConfirmed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    /**
     * Marks the gesture as a long press so the later endGesture call sends onLongPressEnd.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        gestureAction = ReplayGestureProcessor.GestureAction.LONG_PRESS;
        callback.onLongPressStart();
    }

    /**
     * e1 is the gesture's down event and e2 the current one. Nothing happens until the finger is
     * at least touchSlop from the start on either axis; from then on, each event confirms the
     * action (chosen only once) and applies it. distanceX and distanceY are only the step since
     * the previous event and serve just to judge the direction.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A disabled processor or a missing event falls back to the default handling, which leaves
        // the scroll unhandled.
        if (!enabled || e1 == null || e2 == null) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        float eventRawX = e1.getRawX();
        float eventRawY = e1.getRawY();

        float newEventRawX = e2.getRawX();
        float newEventRawY = e2.getRawY();

        int viewWidth = callback.getPlayerViewWidth();
        int viewHeight = callback.getPlayerViewHeight();

        boolean canScroll = Math.abs(newEventRawX - eventRawX) >= touchSlop
                || Math.abs(newEventRawY - eventRawY) >= touchSlop;
        if (canScroll) {
            gestureAction = determineGestureAction(distanceX, distanceY, eventRawX, viewWidth);
            handleScroll(eventRawX, eventRawY, newEventRawX, newEventRawY, viewWidth, viewHeight);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        return false;
    }

    /**
     * GestureDetector fires this only once a second tap can no longer follow, so it does not clash
     * with onDoubleTap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callback.onSingleTap();
        return super.onSingleTapConfirmed(e);
    }


    /**
     * Gates and translates horizontal drags; percent is the width ratio from handleScroll,
     * negative when dragging left.
     */
    public interface SeekProvider {
        /**
         * notify if seekable when user performs a seek operation
         * @return  true    seekable
         *          false   not seekable
         */
        boolean isSeekable();

        /**
         * compute the seek position if user performs a seek operation
         * @param percent   seek percent
         *                  negative if user seek backward
         *                  positive if user seek forward
         * @return  position to seek
         */
        @Nullable
        SeekPosition computeSeekPosition(@FloatRange(from = -1.0f, to = 1.0f) float percent);
    }

    /**
     * All overlay, progress and tap effects of this class go through this interface. When
     * getActivityWindow returns null, a brightness gesture never starts.
     */
    public interface PlayerGestureView {
        void onDoubleTap();

        void onSingleTap();

        Window getActivityWindow();

        int getPlayerViewWidth();

        int getPlayerViewHeight();


        /**
         * show seek overlay
         */
        void showSeekOverlay();

        /**
         * show brightness overlay
         */
        void showBrightnessOverlay();

        /**
         * hide brightness overlay
         */
        void hideBrightnessOverlay();

        /**
         * show volume overlay
         */
        void showVolumeOverlay();

        /**
         * hide volume overlay
         */
        void hideVolumeOverlay();

        /**
         * set volume percent
         * @param volumePercent     volume percent
         */
        void setVolumePercent(@FloatRange(from = 0.0f, to = 100.0f) float volumePercent);

        /**
         * set brightness percent
         * @param brightnessPercent     brightness percent
         */
        void setBrightnessPercent(int brightnessPercent);

        /**
         * updating seek progress and seek message while performing a seek operation
         * @param seekPosition  information about to seek
         */
        void updateSeek(@Nullable SeekPosition seekPosition);

        /**
         * finish a seek operation
         * @param seekPosition  information about to seek
         */
        void finishSeek(@Nullable SeekPosition seekPosition);

        /**
         * called when user starts a long press
         */
        void onLongPressStart();
        /**
         * Called from endGesture when a long-press gesture ends.
         */
        void onLongPressEnd();
    }

}
