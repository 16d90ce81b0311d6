/*
 * Extends GestureDetector so that ReplayGestureProcessor receives raw down, up and cancel events
 * alongside its usual tap and scroll callbacks.
 */
package com.tellenix.ixbebex.live.replay.room;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ReplayGestureDetector extends GestureDetector {
    private final ReplayGestureProcessor processor;

    public ReplayGestureDetector(Context context, ReplayGestureProcessor processor) {
        super(context, processor);
        this.processor = processor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With three or more pointers the current gesture is cancelled and the event is not given
        // to the base detector.
        if (ev.getPointerCount() > 2) {
            processor.cancelGesture();
            return false;
        }
        // The action is compared unmasked, so only single-pointer down, up and cancel reach the
        // processor.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                processor.onActionDown();
                break;
            case MotionEvent.ACTION_UP:
                processor.onActionUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                processor.cancelGesture();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
