package com.tellenix.ixbebex.live.replay.room;

import android.content.Context;

/**
 * 拖动进度时显示百分比
 */
class LoadingPopup extends GesturePopup {
    LoadingPopup(Context context) {
        super(context);
    }

    public void setProgress(int progress) {
        textView.setText(progress + "%");
    }
}
