// Stand-in for media3's BaseMediaSource (androidx.media3.exoplayer.source.BaseMediaSource), which no
// registry here serves: a media source that checks its item by opening it through its data source
// and reading the first bytes.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;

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
    public void prepareSource() throws IOException {
        if (mediaItem.uri == null) {
            throw new IOException("The media item has no URI");
        }
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(mediaItem.uri));
            dataSource.read(new byte[1024], 0, 1024);
        } finally {
            dataSource.close();
        }
    }
}
