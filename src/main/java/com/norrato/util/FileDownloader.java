package com.norrato.util;

import android.content.Context;

import com.norrato.global.AppProduct;
import com.tellenix.contract.AppComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a product's file with the app's OkHttpClient, reporting progress as it goes. */
public class FileDownloader {
    private final Context context;
    private final File file;
    private final DownloadProgressListener listener;

    public interface DownloadProgressListener {
        /** progress is in percent (0-100); contentLength is -1 when the server does not tell it. */
        void onProgress(float progress, long downloadLength, long contentLength);
    }

    public FileDownloader(Context context, AppProduct product, File file, DownloadProgressListener listener) {
        this.context = context;
        this.file = file;
        this.listener = listener;
    }

    /** Writes the reply body of url into the file; throws when the request or the write fails. */
    public void download(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = AppComponent.obtain(context).getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            long contentLength = body.contentLength();
            long downloadLength = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloadLength += n;
                    if (listener != null && contentLength > 0) {
                        listener.onProgress(downloadLength * 100f / contentLength, downloadLength, contentLength);
                    }
                }
            }
        }
    }
}
