// Stand-in for media3's MediaSource (androidx.media3.exoplayer.source.MediaSource), which no registry
// here serves: a media item with the data source it is read through.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

import java.io.IOException;

public interface MediaSource {
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }

    MediaItem getMediaItem();

    /**
     * Opens the item's data and reads its start (there is no decoding); returns the media's length in
     * ms when the data tells it, else C.TIME_UNSET; throws what the source throws.
     */
    long prepareSource() throws IOException;
}
