/*
 * Turns a PlayItem's URI into a MediaSource. Local items are read as progressive files through the
 * local data source factory, and online items as HLS through the online VOD data source factory.
 */
package oblelio.android.cvplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

final class CVMediaSourceFactory {
    private final MediaSource.Factory hlsSourceFactory;
    private final MediaSource.Factory progressiveSourceFactory;

    public CVMediaSourceFactory(DataSource.Factory bokeccVodDataSourceFactory, DataSource.Factory localVideoDataSourceFactory) {
        // Chunkless preparation lets HLS prepare from playlist information without first loading
        // media chunks.
        hlsSourceFactory = new HlsMediaSource.Factory(bokeccVodDataSourceFactory).setAllowChunklessPreparation(true);
        progressiveSourceFactory = new ProgressiveMediaSource.Factory(localVideoDataSourceFactory);
    }

    public MediaSource createMediaSource(PlayItem playItem) {
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(playItem.playUri);
        MediaSource.Factory mediaSourceFactory;
        switch (playItem.mediaSourceType) {
            case LOCAL_VOD:
                mediaSourceFactory = progressiveSourceFactory;
                break;
            case ONLINE_VOD:
                mediaSourceFactory = hlsSourceFactory;
                break;
            // Any other source type gives null instead of a source.
            default:
                return null;
        }
        return mediaSourceFactory.createMediaSource(mediaItemBuilder.build());
    }
}
