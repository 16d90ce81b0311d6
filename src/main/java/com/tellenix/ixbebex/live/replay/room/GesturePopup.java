package com.tellenix.ixbebex.live.replay.room;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 手势时居中显示在播放器上的提示
 */
abstract class GesturePopup extends PopupWindow {
    protected final TextView textView;

    GesturePopup(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        textView.setPadding(24, 12, 24, 12);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showOn(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void show(View anchor) {
        showOn(anchor);
    }
}
