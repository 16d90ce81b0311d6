package ixbebex.bokecc.vod;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import ixbebex.bokecc.BokeccWrapException;

/**
 * Resolves bokecc_vod URIs to a play URL on open and streams it through upstream. All other URIs
 * pass through untouched.
 */
public class BokeccVodDataSource implements DataSource {
    public static final String SCHEME = "bokecc_vod";
    private static final String VIDEO_ID_PARAM = "video_id";
    private static final String QUALITY_PARAM = "quality";
    private static final String LEGACY_ACCOUNT_PARAM = "legacy_account";
    private static final String LOG_TAG = "BokeccLiveRecordDataSource";
    private final PlayUrlLoader playUrlLoader;
    private final DataSource upstream;

    public static class BokeccVodDataSourceFactory implements Factory {
        private final PlayUrlLoader playUrlLoader;
        private final Factory upstreamFactory;

        public BokeccVodDataSourceFactory(PlayUrlLoader playUrlLoader, Factory upstreamFactory) {
            this.playUrlLoader = playUrlLoader;
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new BokeccVodDataSource(this.playUrlLoader, this.upstreamFactory.createDataSource());
        }
    }

    public BokeccVodDataSource(PlayUrlLoader playUrlLoader, DataSource upstream) {
        this.playUrlLoader = playUrlLoader;
        this.upstream = upstream;
    }

    /**
     * Builds the URI that open parses back: video_id, legacy_account as 1 or 0, and quality.
     */
    public static Uri buildUri(String videoId, boolean legacy, int quality) {
        return new Uri.Builder().scheme(SCHEME).path("video").appendQueryParameter(VIDEO_ID_PARAM, videoId).appendQueryParameter(LEGACY_ACCOUNT_PARAM, String.valueOf(legacy ? 1 : 0)).appendQueryParameter(QUALITY_PARAM, String.valueOf(quality)).build();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Non-matching schemes skip resolution entirely.
        if (!SCHEME.equals(dataSpec.uri.getScheme())) {
            return this.upstream.open(dataSpec);
        }
        String videoId = dataSpec.uri.getQueryParameter(VIDEO_ID_PARAM);
        // Both empty and missing ids fail here, before any network request.
        if (TextUtils.isEmpty(videoId)) {
            throw new NullPointerException("videoId is null");
        }
        String qualityParam = dataSpec.uri.getQueryParameter(QUALITY_PARAM);
        int quality = 0;
        // A missing or non-digit quality falls back to 0. A digit string too long for int makes
        // parseInt throw NumberFormatException.
        if (!(TextUtils.isEmpty(qualityParam) || !TextUtils.isDigitsOnly(qualityParam))) {
            quality = Integer.parseInt(qualityParam);
        }
        // Only the exact value "1" means legacy. Absent or any other value is false.
        boolean legacy = "1".equals(dataSpec.uri.getQueryParameter(LEGACY_ACCOUNT_PARAM));
        try {
            // The play URL is fetched while opening. withUri keeps position and length, so a seek
            // applies to the resolved URL.
            return this.upstream.open(dataSpec.withUri(Uri.parse(this.playUrlLoader.getPlayUrl(videoId, legacy).getUrl(quality))));
        } catch (BokeccVodException e) {
            // Loader failures are logged and rethrown with their errorCode kept.
            timber.log.Timber.tag("点播").e(e, "视频加载失败");
            throw new BokeccWrapException(e.errorCode, e);
        }
    }

    @Override
    public void addTransferListener(@NonNull TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
    }

    @Override
    @Nullable
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return this.upstream.read(buffer, offset, readLength);
    }
}
