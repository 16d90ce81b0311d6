package ixbebex.bokecc.vod;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import ixbebex.bokecc.ApiRequestSigner;
import ixbebex.bokecc.HttpUtils;

/**
 * Sends the same signed play-URL request as BokeccVodPlayUrlLoader and shows the raw response or a
 * stack trace in a dialog. context must be able to host dialogs.
 */
public class PlayUrlFetchTask extends AsyncTask<Void, Void, String> {
    /**
     * Shared by all tasks. Threads are created as needed, so tasks run in parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final OkHttpClient httpClient;
    private ProgressDialog progressDialog;
    private String signedRequest;
    private final ApiRequestSigner signer;
    private final String videoId;

    public PlayUrlFetchTask(ApiRequestSigner signer, OkHttpClient httpClient, String videoId, Context context) {
        this.signer = signer;
        this.httpClient = httpClient;
        this.videoId = videoId;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void[] voids) {
        try {
            String data = fetchPlayUrl(this.videoId);
            Log.e("sadasdas--->", data);
            return "获取播放地址成功:\n" + this.signedRequest + "\n" + data;
        } catch (IOException e) {
            return "获取播放地址失败:\n" + this.signedRequest + "\n" + stackTraceOf(e);
        }
    }

    public String stackTraceOf(Throwable th) {
        StringWriter sw = new StringWriter();
        th.printStackTrace(new PrintWriter(sw));
        return sw.getBuffer().toString();
    }

    String fetchPlayUrl(String videoId) throws IOException {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoid", videoId);
        params.put("hlsflag", String.valueOf(1));
        params.put("httpsflag", String.valueOf(1));
        params.put("authtimeout", String.valueOf(BokeccVodPlayUrlLoader.AUTH_TIMEOUT_SECONDS));
        this.signedRequest = this.signer.buildSignedUrl(BokeccVodPlayUrlLoader.API_URL, params, System.currentTimeMillis());
        return HttpUtils.get(this.httpClient, this.signedRequest);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (this.progressDialog != null) {
            try {
                // A failing dismiss is only printed, so the result dialog still appears.
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Not cancelable, so only OK closes it.
        new AlertDialog.Builder(this.context).setTitle("请求结果").setMessage(result).setCancelable(false).setPositiveButton(android.R.string.ok, null).show();
    }

    public void start() {
        // Uses EXECUTOR instead of the serial default that AsyncTask has.
        executeOnExecutor(EXECUTOR, new Void[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Indeterminate and not cancelable until onPostExecute dismisses it.
        this.progressDialog = ProgressDialog.show(this.context, null, "加载中", true, false);
    }
}
