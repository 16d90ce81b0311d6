/*
 * Runs one Alipay app payment off the main thread. The constructor keeps the application context,
 * a PayTask bound to the activity, and the Alipay config from the app component. pay() starts
 * doInBackground on a new single-thread executor. There PayParamsBuilder builds the signed order
 * string, and PayTask.payV2 turns the returned map into a PayResult. onPostExecute then runs on
 * the main thread: it shows a toast for known status codes and calls exactly one PayCallback
 * method.
 */
package com.norrato.hukao.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * describe:
 * 支付
 */
public final class AlipayTask extends AsyncTask<Void, Void, PayResult> {

    /**
     * 成功
     */
    private static final String CODE_SUCCESS = "9000";

    /**
     * 正在处理中
     */
    private static final String CODE_PROCESSING = "8000";

    /**
     * 支付失败
     */
    private static final String CODE_FAILED = "4000";

    /**
     * 支付取消
     */
    private static final String CODE_CANCELLED = "6001";

    /**
     * 网络连接出错
     */
    private static final String CODE_NETWORK_ERROR = "6002";

    /**
     * 支付结果未知
     */
    private static final String CODE_PENDING_UNKNOWN = "6004";

    private static final String TAG = "AlipayTask";

    /**
     * Maps each known resultStatus to its toast text. Codes not in the map get no toast.
     */
    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(CODE_SUCCESS, "订单支付成功");
        MESSAGES.put(CODE_PROCESSING, "正在处理中");
        MESSAGES.put(CODE_FAILED, "订单支付失败");
        MESSAGES.put(CODE_CANCELLED, "订单支付取消");
        MESSAGES.put(CODE_NETWORK_ERROR, "网络连接出错");
        MESSAGES.put(CODE_PENDING_UNKNOWN, "支付结果未知");
    }

    private final PayCallback listener;
    private final Context context;
    private final PayOrder order;
    private final PayTask payTask;
    private final IAppStaticConfig.AlipayConfig config;


    public AlipayTask(Activity activity, PayOrder order, PayCallback listener) {
        this.context = activity.getApplicationContext();
        this.listener = listener;
        this.payTask = new PayTask(activity);
        this.order = order;

        IAppStaticConfig appConfig = AppComponent.obtain(activity).getAppStaticConfig();
        this.config = appConfig.getAlipayConfig();
    }

    @Override
    protected PayResult doInBackground(Void... params) {
        try {
            String payParam = new PayParamsBuilder(order, this.config).build();

            // This call blocks the background thread until payV2 returns its result map.
            Map<String, String> resultMap = payTask.payV2(payParam, true);
            PayResult payResult = new PayResult(resultMap);
            Log.i(TAG, "payResult=" + payResult.toString());
            return payResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the order parameters throws JSONException. onPostExecute
        // reports this as onResultUnavailable.
        return null;
    }

    @Override
    protected void onPostExecute(PayResult payResult) {
        super.onPostExecute(payResult);
        if (payResult == null) {
            listener.onResultUnavailable();
            return;
        }

        // Stays empty when the status is empty. It becomes null when the status is not in
        // MESSAGES; in both cases no toast is shown.
        String message = "";
        String resultStatus = payResult.getResultStatus();
        if (!TextUtils.isEmpty(resultStatus)) {
            message = MESSAGES.get(resultStatus);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, CODE_SUCCESS)) {
            listener.onSuccess();
            return;
        }

        // Status 8000 (processing) is passed on as onSuccess.
        if (TextUtils.equals(resultStatus, CODE_PROCESSING)) {
            listener.onSuccess();
            return;
        }

        // Status 4000, 6001 or 6002 goes to onFail with the mapped toast text as the message.
        if (TextUtils.equals(resultStatus, CODE_FAILED) || TextUtils.equals(resultStatus, CODE_CANCELLED)
                || TextUtils.equals(resultStatus, CODE_NETWORK_ERROR)) {
            listener.onFail(resultStatus, message);
            return;
        }

        // Status 6004 (result unknown) is also passed on as onSuccess.
        if (TextUtils.equals(resultStatus, CODE_PENDING_UNKNOWN)) {
            listener.onSuccess();
            return;
        }

        // Any other status, including an empty one, gets the generic failure text.
        listener.onFail(resultStatus, "支付失败");
    }

    public final void pay() {
        // Each call makes its own single-thread executor, so this task does not queue behind
        // AsyncTask's shared serial executor. As with any AsyncTask, an instance can be executed
        // only once.
        executeOnExecutor(Executors.newSingleThreadExecutor());
    }

    /**
     * Every method is called from onPostExecute, on the main thread, and only one of them per
     * task.
     */
    public interface PayCallback {
        void onSuccess();

        void onFail(String resultStatus, String message);

        void onResultUnavailable();
    }
}
