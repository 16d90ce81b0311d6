// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The live player of the older live room: it keeps its surface and play state, nothing is decoded.
// (Its prepared/size listeners take ijkplayer types, tv.danmaku, which are not part of this SDK.)
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.view.Surface;

public class DWLivePlayer {
    private Surface surface;
    private boolean playing;
    private boolean released;

    public DWLivePlayer(Context context) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Called by DWLive when its stream starts on this player. */
    void play() {
        if (!released) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
        released = true;
        surface = null;
    }
}
