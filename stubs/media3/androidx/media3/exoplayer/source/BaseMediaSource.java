// Stand-in for media3's BaseMediaSource (androidx.media3.exoplayer.source.BaseMediaSource), which no
// registry here serves: a media source that checks its item by opening it through its data source
// and reading its first bytes (up to 64 KB), from which a subclass may read the media's length.
package androidx.media3.exoplayer.source;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class BaseMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;

    protected BaseMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public long prepareSource() throws IOException {
        if (mediaItem.uri == null) {
            throw new IOException("The media item has no URI");
        }
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(mediaItem.uri));
            ByteArrayOutputStream start = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while (start.size() < 65536 && (n = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                start.write(buffer, 0, n);
            }
            return durationMs(start.toString(StandardCharsets.UTF_8.name()));
        } finally {
            dataSource.close();
        }
    }

    /** The media's length in ms as its first bytes tell it; unknown here. */
    protected long durationMs(String start) {
        return C.TIME_UNSET;
    }
}
