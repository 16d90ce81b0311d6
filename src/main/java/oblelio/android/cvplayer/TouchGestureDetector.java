/*
 * Filters touches before standard gesture detection. More than two pointers cancels the
 * processor's gesture and skips detection. Otherwise down, up and cancel are reported to the
 * processor, and the event still goes on to GestureDetector.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 多于两指时取消手势，按下、抬起、取消事件转交给 CVGestureProcessor
 */
public class TouchGestureDetector extends GestureDetector {

    private final CVGestureProcessor gestureProcessor;

    public TouchGestureDetector(Context context, CVGestureProcessor gestureProcessor) {
        super(context, gestureProcessor);
        this.gestureProcessor = gestureProcessor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointCount = event.getPointerCount();
        if (pointCount > 2) {
            gestureProcessor.onTouchCancel();
            return false;
        }
        // Pointer down and up for a second finger match none of these cases and go straight to the
        // detector.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                gestureProcessor.onTouchUp();
                break;
            case MotionEvent.ACTION_DOWN:
                gestureProcessor.onTouchDown();
                break;
            case MotionEvent.ACTION_CANCEL:
                gestureProcessor.onTouchCancel();
                break;
        }
        return super.onTouchEvent(event);
    }


}
