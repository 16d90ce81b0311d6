/*
 * Polls the server in the background to confirm that one order has been paid, and shows a loading
 * dialog while it waits. onPreExecute shows the dialog, doInBackground queries the order status up
 * to 12 times, and onPostExecute dismisses the dialog and hands the verdict to the subclass
 * through onResult.
 */
package com.norrato.hukao.order;

import android.content.Context;
import android.text.TextUtils;

import com.norrato.net.async.InfiniteAsyncTask;
import com.norrato.util.NetUtil;
import com.norrato.util.AppLog;
import com.oblelio.views.LoadingDialog;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import util.Preconditions;
import api.ApiUrls;

public abstract class CheckOrderSuccessTask extends InfiniteAsyncTask<String, Integer, Boolean> {

    private static final String TAG = "CheckOrderSuccessTask";
    private final Context context;
    private final String orderId;
    private LoadingDialog loadingDialog;

    /**
     * 当查询结果结束后的回调
     * @param succeed true:支付成功；false:支付失败
     */
    protected abstract void onResult(boolean succeed);

    public CheckOrderSuccessTask(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(orderId);
    }

    @Override
    protected Boolean doInBackground(String[] params) {
        // Up to 12 attempts with an 8-second pause after each unconfirmed reply, so a payment that
        // never confirms gives up after about 96 seconds plus request time. An exception skips the
        // pause, so the next attempt starts at once.
        for (int second=0 ;second <12 ;second++){
            try {
                final String apiStr = NetUtil.getInstance(context).request(NetUtil.CacheType.NetOnly, ApiUrls.checkOrderUrl(orderId));
                AppLog.logTagged(TAG, "检查订单是否成功----->" + apiStr);
                if (!TextUtils.isEmpty(apiStr)) {
                    final JSONObject jsonObject = new JSONObject(apiStr);
                    final JSONObject pJsonObject = jsonObject.optJSONObject("data");
                    if (pJsonObject != null) {
                        // Only status 1 counts as paid. Any other value, or a reply without a data
                        // object, leads to another attempt. getInt throws when status is missing,
                        // and that exception is caught below.
                        final int status = pJsonObject.getInt("status");
                        if (status == 1) {//支付成功
                            return Boolean.TRUE;
                        }

                    }
                }
                TimeUnit.SECONDS.sleep(8);
            } catch (Exception e) {
                AppLog.logException(this.getClass(), e);
            }
        }

        return Boolean.FALSE;
    }


    @Override
    protected void onPostExecute(Boolean s) {
        super.onPostExecute(s);
        loadingDialog.dismiss();
        // A null result and FALSE both map to false.
        onResult(Boolean.TRUE == s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loadingDialog = LoadingDialog.show(context, "订单确认中");
    }
}
