/*
 * Answers WebView download requests with a confirmation dialog showing the file name and size. The
 * dialog lets the user hand the URL to another app, copy it to the clipboard, or cancel. A dialog
 * needs a live Activity, so any other context only produces a failure toast.
 */
package com.norrato.func.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;

import com.norrato.util.ToastHelper;

public class FileDownloadListener implements DownloadListener {
    private final Context context;

    public FileDownloadListener(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // A null, non-Activity or finishing context ends here with a toast, because the dialog
        // below can only be shown on a running Activity.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            ToastHelper.show("打开失败 " + url, true);
            return;
        }
        // The message is the URL's last path segment, then a line break, then the content length
        // formatted by the platform as a readable size. For example, a URL ending in
        // /files/report.pdf shows "report.pdf" above the size.
        CharSequence msg = new StringBuilder()
                .append(Uri.parse(url).getLastPathSegment())
                .append(System.getProperty("line.separator"))
                .append(Formatter.formatFileSize(context, contentLength));

        new AlertDialog.Builder(context)
                .setTitle("确定下载?")
                .setMessage(msg)
                .setNegativeButton(
                        android.R.string.cancel,
                        null)
                .setPositiveButton(
                        android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The download itself is left to whichever app handles ACTION_VIEW
                                // for the URL. If none does, the exception is caught and a toast
                                // reports that no downloader was found.
                                try {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    ToastHelper.show("找不到下载程序", true);
                                }
                            }
                        })
                .setNeutralButton(android.R.string.copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Copy places the raw URL on the clipboard as plain text with no label.
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, url));
                        ToastHelper.show("已复制", true);
                    }
                })
                .show();

    }
}
