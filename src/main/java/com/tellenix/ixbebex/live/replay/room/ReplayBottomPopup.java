package com.tellenix.ixbebex.live.replay.room;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import tellenix.bokercc.DimenUtil;

public abstract class ReplayBottomPopup extends PopupBase {

    public ReplayBottomPopup(Context context) {
        super(context);
    }

    /**
     * Shows the popup at the top of the anchor's window, 70dp down
     */
    public void showAbove(View anchor) {
        // A popup that is already showing is not shown again, so repeated taps keep a single
        // window.
        if (isShowing()) {
            return;
        }

        // 70 dp is converted to pixels so the offset looks the same on every screen density.
        int offsetY = DimenUtil.dp2px(getContext(), 70);
        showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offsetY);
    }
}
