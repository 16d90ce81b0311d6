package com.tellenix.ixbebex.live.replay.room;

import android.content.Context;

/**
 * 调节音量时显示音量
 */
class VolumePopup extends GesturePopup {
    VolumePopup(Context context) {
        super(context);
    }

    public void setVolume(int volume) {
        textView.setText("音量 " + volume + "%");
    }
}
