/*
 * Wraps the pull-to-refresh container with the app's primary colour and a fixed trigger distance,
 * and can pass sideways drags to an embedded ViewPager instead of starting a refresh.
 * fixScrollEventWithViewPager installs a callback that records each gesture from ACTION_DOWN and
 * flags it once the gesture turns horizontal. onInterceptTouchEvent asks that callback before the
 * base class and declines to intercept while the callback answers true.
 */
package com.tellenix.contract.widget.swipe_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import util.Preconditions;

import com.tellenix.contract.R;

public class ESSwipeRefreshLayout extends SwipeRefreshLayout {
    public ESSwipeRefreshLayout(Context context) {
        super(context);
        init();
    }

    public ESSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColorSchemeColors(getResources().getColor(R.color.xtk_color_primary));
        // The base class reads this value in pixels, so a pull of 100 px starts a refresh whatever
        // the screen density.
        setDistanceToTriggerSync(100);
    }

    public void fixScrollEventWithViewPager(final ViewPager viewPager) {
        Preconditions.checkNotNull(viewPager);
        setOnInterceptTouchEventCallback(new OnInterceptTouchEventCallback() {
            private final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            private float startY;
            private float startX;

            private boolean mIsVpDragger;
            // Read on the first event the callback sees and reused for every later gesture, so a
            // later move of the ViewPager on screen is not picked up.
            int[] vpLocation = null;

            @Override
            public boolean onNotInterceptTouchEvent(MotionEvent ev) {
                if (vpLocation == null) {
                    vpLocation = new int[2];
                    viewPager.getLocationOnScreen(vpLocation);
                }
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startY = ev.getRawY();
                        startX = ev.getRawX();
                        // The flag is reset here and on UP or CANCEL, so a claim lasts for one
                        // gesture only.
                        mIsVpDragger = false;
                        return false;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (mIsVpDragger) {
                            return true;
                        }
                        final float endY = ev.getRawY();
                        final float endX = ev.getRawX();
                        // absDy holds the horizontal distance and absDx the vertical one, so the
                        // test below fires on sideways movement: from a down at (100, 500) to
                        // (130, 510) with a slop of 24 px, 30 exceeds both 24 and 10.
                        final float absDy = Math.abs(endX - startX);
                        final float absDx = Math.abs(endY - startY);

                        if (absDy > mTouchSlop && absDy > absDx) {
                            // Only gestures that began below the ViewPager's top edge are claimed;
                            // after that, each move returns true at once without measuring again.
                            if (startY > vpLocation[1]) {
                                mIsVpDragger = true;
                                return true;
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        mIsVpDragger = false;
                        break;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A true answer means the child keeps the gesture, so the base class never sees the event
        // and cannot start a pull.
        if (null == mOnInterceptTouchEventCallback || !mOnInterceptTouchEventCallback.onNotInterceptTouchEvent(ev)) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    public void setOnInterceptTouchEventCallback(OnInterceptTouchEventCallback onInterceptTouchEventCallback) {
        mOnInterceptTouchEventCallback = onInterceptTouchEventCallback;
    }

    /**
     * Holds one callback; setting a new one, including through fixScrollEventWithViewPager,
     * replaces the old one.
     */
    private OnInterceptTouchEventCallback mOnInterceptTouchEventCallback;

    public interface OnInterceptTouchEventCallback {
        boolean onNotInterceptTouchEvent(MotionEvent ev);
    }
}
