// Stand-in for media3's OkHttp data source (androidx.media3.datasource.okhttp.OkHttpDataSource),
// which no registry here serves: reads http(s) URIs through the given OkHttp call factory, from the
// DataSpec's position on.
package androidx.media3.datasource.okhttp;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        private final Call.Factory callFactory;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory);
        }
    }

    private final Call.Factory callFactory;
    private final List<TransferListener> listeners = new ArrayList<>();
    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    private long bytesRemaining;

    public OkHttpDataSource(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        listeners.add(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET) {
                range += dataSpec.position + dataSpec.length - 1;
            }
            request.header("Range", range);
        }
        response = callFactory.newCall(request.build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            int code = response.code();
            response.close();
            response = null;
            throw new IOException("Response code: " + code + " for " + dataSpec.uri);
        }
        stream = body.byteStream();
        long contentLength = body.contentLength();
        // A server that ignores Range answers 200 from the start: skip to the position here.
        if (response.code() == 200 && dataSpec.position > 0) {
            long left = dataSpec.position;
            while (left > 0) {
                long n = stream.skip(left);
                if (n <= 0) {
                    if (stream.read() < 0) {
                        throw new EOFException("position " + dataSpec.position + " is past the end of " + dataSpec.uri);
                    }
                    n = 1;
                }
                left -= n;
            }
            if (contentLength != -1) {
                contentLength -= dataSpec.position;
            }
        }
        bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length
                : contentLength == -1 ? C.LENGTH_UNSET : contentLength;
        for (TransferListener listener : listeners) {
            listener.onTransferStart(this, dataSpec, true);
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
        int read = stream.read(buffer, offset, toRead);
        if (read < 0) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        for (TransferListener listener : listeners) {
            listener.onBytesTransferred(this, dataSpec, true, read);
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public void close() {
        if (response != null) {
            response.close();
            response = null;
            stream = null;
            for (TransferListener listener : listeners) {
                listener.onTransferEnd(this, dataSpec, true);
            }
        }
    }
}
