/*
 * Re-downloads and reinstalls the resource package of one product, given by its code, while a
 * loading dialog shows progress. onPreExecute opens the dialog. doInBackground resolves the
 * product and URL, downloads into the product's index file, runs the installer and publishes
 * status text along the way. onPostExecute closes the dialog and reports the result. On failure
 * the user can retry, which starts a new task with the same context and product code.
 */
package com.norrato.func.resource;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.norrato.global.AppProduct;
import com.norrato.contract.constant.ProductCodeParser;
import com.norrato.contract.constant.ProductLookup;
import com.norrato.net.async.InfiniteAsyncTask;
import com.norrato.net.url.ProductUrlResolver;
import com.norrato.util.FileDownloader;
import com.norrato.util.Logger;
import com.oblelio.views.LoadingDialog;

import java.util.Locale;

public class ResetResourceTask extends InfiniteAsyncTask<Void, String, ResetResourceTask.Result> {

    public static final String TAG = "ResetResourceTask";
    /**
     * Created in onPreExecute, so it exists before any progress update reaches onProgressUpdate.
     */
    private LoadingDialog loadingDialog;
    private final String productCode;
    private final Context context;

    public ResetResourceTask(Context context, String productCode) {
        this.context = context;
        this.productCode = productCode;
    }

    @Override
    protected Result doInBackground(Void... params) {
        try {
            AppProduct lookup = ProductLookup.lookup(ProductCodeParser.parse(productCode));
            String url = ProductUrlResolver.resolveUrl(
                    lookup.getProductType());
            FileDownloader fileDownloader = new FileDownloader(context, lookup, lookup.getFileIndex(context).getFile(), new FileDownloader.DownloadProgressListener() {
                @Override
                public void onProgress(float progress, long downloadLength, long contentLength) {
                    // %.0f rounds the percent and %% prints a literal sign, so progress 37.6 shows
                    // as "下载中(38%)".
                    publishProgress(String.format(Locale.CHINA, "下载中(%.0f%%)", progress));
                }
            });
            fileDownloader.download(url);
            // Published after the download returns, so the dialog switches to the install message
            // before installing starts.
            publishProgress("正在安装");
            ResourceInstaller fileInstaller = new ResourceInstaller(context,lookup.getProductType());
            fileInstaller.install();
            return Result.SUCCESS;
        } catch (Exception e) {
            Logger.error(TAG, e);
            return Result.FAIL_INSTALL_ERROR;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (loadingDialog != null)
            loadingDialog.dismiss();
        AlertDialog.Builder builder;
        if (result == Result.SUCCESS) {
            builder = new AlertDialog.Builder(context).setMessage("更新成功").setPositiveButton(android.R.string.ok, null);
        } else {
            // The failure dialog cannot be dismissed by back or outside taps, so the user must
            // pick retry or cancel.
            builder = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage("更新失败").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new ResetResourceTask(context,productCode).startWork();
                        }
                    }).setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // Only the first published string is shown.
        loadingDialog.setMessage(values[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loadingDialog = LoadingDialog.show(context, "下载中");
    }

    public enum Result {
        /**
         * 成功
         */
        SUCCESS,
        /**
         * 文件下载失败
         */
        FAIL_DOWNLOAD_FILE,
        /**
         * 文件安装失败
         */
        FAIL_INSTALL_ERROR
    }
}
