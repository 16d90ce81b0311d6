package com.tellenix.statistic;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the app's analytics events (Umeng).
 */
public class StatisticManager {
    private static final StatisticManager INSTANCE = new StatisticManager();

    public static StatisticManager getInstance() {
        return INSTANCE;
    }

    /**
     * The properties every event of a product carries.
     */
    public static Map<String, Object> buildBaseProperties(String productType) {
        Map<String, Object> map = new HashMap<>();
        map.put("xh_product_type", productType);
        return map;
    }

    public void onEvent(Context context, String event, Map<String, Object> properties) {
        MobclickAgent.onEventObject(context.getApplicationContext(), event, properties);
    }
}
