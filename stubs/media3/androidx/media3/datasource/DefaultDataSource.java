// Stand-in for media3's DefaultDataSource (androidx.media3.datasource.DefaultDataSource), which no
// registry here serves: reads file, asset and content URIs itself and hands every other URI to the
// upstream source (the network one).
package androidx.media3.datasource;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.C;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class DefaultDataSource implements DataSource {
    private static final String ASSET_PREFIX = "/android_asset/";

    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory baseDataSourceFactory;

        public Factory(Context context, DataSource.Factory baseDataSourceFactory) {
            this.context = context.getApplicationContext();
            this.baseDataSourceFactory = baseDataSourceFactory;
        }

        @Override
        public DefaultDataSource createDataSource() {
            return new DefaultDataSource(context, baseDataSourceFactory.createDataSource());
        }
    }

    private final Context context;
    private final DataSource upstream;
    private final LocalDataSource local = new LocalDataSource();
    private DataSource current;

    public DefaultDataSource(Context context, DataSource upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
        local.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        boolean isLocal = scheme == null || "file".equals(scheme) || "asset".equals(scheme) || "content".equals(scheme);
        current = isLocal ? local : upstream;
        return current.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return current.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return current == null ? null : current.getUri();
    }

    @Override
    public void close() throws IOException {
        if (current != null) {
            try {
                current.close();
            } finally {
                current = null;
            }
        }
    }

    /** Reads file, asset and content URIs. */
    private final class LocalDataSource implements DataSource {
        private final List<TransferListener> listeners = new ArrayList<>();
        private DataSpec dataSpec;
        private InputStream in;
        private long bytesRemaining;

        @Override
        public void addTransferListener(TransferListener transferListener) {
            listeners.add(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.dataSpec = dataSpec;
            Uri uri = dataSpec.uri;
            String path = uri.getPath();
            long length = C.LENGTH_UNSET;
            if ("content".equals(uri.getScheme())) {
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new FileNotFoundException("Could not open input stream for: " + uri);
                }
            } else if ("asset".equals(uri.getScheme()) || (path != null && path.startsWith(ASSET_PREFIX))) {
                String assetPath = path == null ? "" : path;
                assetPath = assetPath.startsWith(ASSET_PREFIX) ? assetPath.substring(ASSET_PREFIX.length())
                        : assetPath.startsWith("/") ? assetPath.substring(1) : assetPath;
                in = context.getAssets().open(assetPath);
            } else {
                File file = new File(path == null ? uri.toString() : path);
                in = new FileInputStream(file);
                length = file.length();
            }
            long left = dataSpec.position;
            while (left > 0) {
                long n = in.skip(left);
                if (n <= 0) {
                    if (in.read() < 0) {
                        throw new EOFException("position " + dataSpec.position + " is past the end of " + uri);
                    }
                    n = 1;
                }
                left -= n;
            }
            if (length != C.LENGTH_UNSET) {
                length = Math.max(0, length - dataSpec.position);
            }
            bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : length;
            for (TransferListener listener : listeners) {
                listener.onTransferStart(this, dataSpec, false);
            }
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (readLength == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(readLength, bytesRemaining);
            int read = in.read(buffer, offset, toRead);
            if (read < 0) {
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= read;
            }
            for (TransferListener listener : listeners) {
                listener.onBytesTransferred(this, dataSpec, false, read);
            }
            return read;
        }

        @Override
        public Uri getUri() {
            return dataSpec == null ? null : dataSpec.uri;
        }

        @Override
        public void close() throws IOException {
            if (in != null) {
                try {
                    in.close();
                } finally {
                    in = null;
                    for (TransferListener listener : listeners) {
                        listener.onTransferEnd(this, dataSpec, false);
                    }
                }
            }
        }
    }
}
