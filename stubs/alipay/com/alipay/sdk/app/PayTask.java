// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which no registry here serves.
// Billing here never pays: payV2 keeps the order string it is given and answers "6001" (the user
// left without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** resultStatus of a payment that was not made: the user cancelled it. */
    public static final String STATUS_NOT_PAID = "6001";

    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }

    /** The order string of the last payV2 call, or null. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
