// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
package com.bokecc.sdk.mobile.live.player;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.stream.ali.CCBasePlayer;

public interface LiveRtmpPlayerCallBack {
    void onBufferSpeed(float speed);

    void onError(CCBasePlayer.CCPlayerError error, DWLiveException exception);

    void onPlayStateChange(CCBasePlayer.CCPlayerStatus status);

    void onVideoSizeChanged(int width, int height);
}
