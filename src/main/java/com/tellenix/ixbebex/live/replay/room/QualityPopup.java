package com.tellenix.ixbebex.live.replay.room;

import android.content.Context;

import tellenix.bokercc.TimeFormatUtil;

/**
 * 长按后拖动进度时显示目标位置和总时长
 */
class QualityPopup extends GesturePopup {
    QualityPopup(Context context) {
        super(context);
    }

    public void updateProgress(long duration, long position) {
        textView.setText(TimeFormatUtil.format(position) + "/" + TimeFormatUtil.format(duration));
    }
}
