// Stand-in for media3's DefaultRenderersFactory (androidx.media3.exoplayer.DefaultRenderersFactory),
// which no registry here serves: keeps the decoder selector the player is built with (nothing is
// rendered here).
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

public class DefaultRenderersFactory {
    private final Context context;
    private MediaCodecSelector mediaCodecSelector = MediaCodecSelector.DEFAULT;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    public DefaultRenderersFactory setMediaCodecSelector(MediaCodecSelector mediaCodecSelector) {
        this.mediaCodecSelector = mediaCodecSelector;
        return this;
    }

    public MediaCodecSelector getMediaCodecSelector() {
        return mediaCodecSelector;
    }
}
