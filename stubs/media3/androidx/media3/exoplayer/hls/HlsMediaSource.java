// Stand-in for media3's HlsMediaSource (androidx.media3.exoplayer.hls.HlsMediaSource), which no
// registry here serves: an HLS playlist read through a data source; its length is the sum of its
// segments' #EXTINF durations.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class HlsMediaSource extends BaseMediaSource {
    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;
        private boolean allowChunklessPreparation;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            this.allowChunklessPreparation = allowChunklessPreparation;
            return this;
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory, allowChunklessPreparation);
        }
    }

    private final boolean allowChunklessPreparation;

    private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, boolean allowChunklessPreparation) {
        super(mediaItem, dataSourceFactory);
        this.allowChunklessPreparation = allowChunklessPreparation;
    }

    public boolean isChunklessPreparationAllowed() {
        return allowChunklessPreparation;
    }

    @Override
    protected long durationMs(String playlist) {
        double seconds = 0;
        boolean found = false;
        for (String line : playlist.split("\\r?\\n")) {
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                found = true;
            }
        }
        return found ? Math.round(seconds * 1000) : C.TIME_UNSET;
    }
}
