/*
 * Container that hides the soft keyboard when the user touches down outside a chosen target view.
 * On each ACTION_DOWN it checks four conditions: a target is set, the keyboard is judged visible
 * from the window's visible frame, the input method is accepting text, and the touch falls outside
 * the target's on-screen bounds. Only when all four hold does it intercept. The intercepted touch
 * then hides the keyboard.
 */
package com.tellenix.contract.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HideInputMethodFrameLayout extends FrameLayout {
    @Nullable
    private View targetView;

    private InputMethodManager imm;

    public HideInputMethodFrameLayout(@NonNull Context context) {
        super(context);
    }

    public HideInputMethodFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HideInputMethodFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setTargetView(@Nullable View targetView) {
        this.targetView = targetView;
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found; a context that is neither an
        // Activity nor a wrapper yields null.
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private InputMethodManager getIms() {
        // The manager is looked up once and cached for later touches.
        if (imm == null) {
            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }


    private boolean inTargetView(MotionEvent event) {
        if (targetView != null) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            int[] location = new int[2];
            // Raw screen coordinates are compared with the target's screen position, so the check
            // holds wherever the target sits in the hierarchy. For example, a target at left 100
            // with width 200 accepts rawX from 100 to 300.
            targetView.getLocationOnScreen(location);
            int left = location[0];
            if (rawX >= left && rawX <= left + targetView.getWidth()) {
                int top = location[1];
                if (rawY > top && rawY <= top + targetView.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否显示键盘
     *
     * @return true 键盘显示出来了
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        int screenHigh = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Log.i(getClass().getSimpleName(), "screenHigh: " + screenHigh + " rectViewBom : " + rect.bottom);

        // The keyboard counts as showing when the visible frame's bottom lies above two thirds of
        // the decor height. For example, a decor of 1800 gives a threshold of 1200, so a bottom of
        // 1000 means showing and a bottom of 1800 does not.
        return screenHigh * 2 / 3 > rect.bottom;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && targetView != null && isSoftShowing() && getIms().isAcceptingText() && !inTargetView(ev)) {//点击其他地方
            getIms().hideSoftInputFromWindow(getWindowToken(), 0);
            // Intercepting the down event keeps the tap that closes the keyboard from reaching the
            // children.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
