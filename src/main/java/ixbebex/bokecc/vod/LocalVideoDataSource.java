package ixbebex.bokecc.vod;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import androidx.annotation.Nullable;

import java.io.IOException;

import ixbebex.bokecc.BokeccWrapException;

/**
 * Wraps another source and replaces the first HEADER.length bytes of every stream with HEADER,
 * whatever upstream returned there.
 */
public class LocalVideoDataSource implements DataSource {
    public static final String DISPLAY_NAME = "本地视频数据源";
    private static final byte[] HEADER = new byte[]{0, 0, 0, 32, 102, 116, 121, 112, 105, 115, 111, 109, 0, 0, 2, 0, 105, 115, 111, 109, 105, 115, 111, 50, 97, 118, 99, 49, 109, 112, 52, 49};

    /**
     * Gives each created source its own upstream from upstreamFactory.
     */
    public static class LocalVideoDataSourceFactory implements Factory {
        private final Factory upstreamFactory;

        public LocalVideoDataSourceFactory(Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new LocalVideoDataSource(this.upstreamFactory.createDataSource());
        }
    }

    private long bytesRead = 0;
    private final DataSource upstream;

    public LocalVideoDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    // Overwrites the start of the stream with a fixed MP4 "ftyp" header.
    private void copyHeader(byte[] buffer, int offset, int length) {
        // Only reads that start inside the header touch the buffer. For example, bytesRead 10 and
        // readLength 100 copy HEADER[10..31], 22 bytes, to buffer[offset..].
        if (((long) ((int) this.bytesRead)) < ((long) HEADER.length)) {
            System.arraycopy(HEADER, (int) this.bytesRead, buffer, offset, length > HEADER.length - ((int) this.bytesRead) ? HEADER.length - ((int) this.bytesRead) : length);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long len;
        // Upstream open failures surface as BokeccWrapException with code 11.
        try {
            len = this.upstream.open(dataSpec);
        } catch (IOException e) {
            throw new BokeccWrapException(11, e);
        }
        // Tracks the absolute stream position, so a read that starts at or past HEADER.length
        // leaves data alone.
        this.bytesRead = dataSpec.position;
        return len;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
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
        int read = this.upstream.read(buffer, offset, readLength);
        // Runs after the upstream read and before bytesRead grows, so the overlay wins and lines
        // up with this read's start.
        copyHeader(buffer, offset, readLength);
        // End of input (-1) and empty reads leave the position unchanged.
        if (read > 0) {
            this.bytesRead += (long) read;
        }
        return read;
    }
}
