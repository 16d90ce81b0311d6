/*
 * Builds the signed order string that AlipayTask passes to PayTask.payV2. build() puts order and
 * config fields into a biz_content JSON object and adds fixed request parameters to a map. It
 * writes that map as a URL-encoded query string in the map's iteration order. It then signs the
 * same parameters, sorted by key and not encoded, and appends "sign=" with the URL-encoded Base64
 * signature. The constructor throws NullPointerException when the order or the config is null.
 */
package com.norrato.hukao.alipay;

import androidx.annotation.NonNull;

import com.tellenix.contract.IAppStaticConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PayParamsBuilder {

    private final PayOrder order;
    private final IAppStaticConfig.AlipayConfig config;

    public PayParamsBuilder(PayOrder order, IAppStaticConfig.AlipayConfig alipayConfig) {
        this.order = order;
        this.config = alipayConfig;

        if (order == null || alipayConfig == null) {
            throw new NullPointerException("order == null || alipayConfig == null");
        }
    }

    /**
     * needEncode is true for the query string and false for the text that gets signed. If UTF-8
     * encoding throws, the raw value is appended instead.
     */
    private static String encodeParam(String key, String value, boolean needEncode) {
        StringBuilder builder = new StringBuilder();
        builder.append(key).append("=");
        if (needEncode) {
            try {
                builder.append(URLEncoder.encode(value, "UTF-8"));
                return builder.toString();
            } catch (UnsupportedEncodingException e) {
            }
        }
        builder.append(value);
        return builder.toString();
    }

    private static String buildQueryString(Map<String, String> params) {
        // HashMap keys come in no fixed order, which is fine here because each pair carries its
        // own name. The map must not be empty, or keys.get(-1) throws; build always supplies seven
        // entries.
        List<String> keys = new ArrayList<>(params.keySet());
        StringBuilder builder = new StringBuilder();

        int lastIndex = keys.size() - 1;
        String lastKey = keys.get(lastIndex);

        // Appends "&" after every pair but the last, so the result has no trailing separator.
        for (int i = 0; i < lastIndex; i++) {
            String key = keys.get(i);
            String value = params.get(key);
            builder.append(encodeParam(key, value, true)).append("&");
        }

        String lastValue = params.get(lastKey);
        builder.append(encodeParam(lastKey, lastValue, true));
        return builder.toString();
    }

    @NonNull
    private JSONObject buildBizContent() throws JSONException {
        JSONObject bizContent = new JSONObject();
        bizContent.put("notify_url", config.notifyUrl);
        //时间
        bizContent.put("timeout_express", "30m");
        //商品码，这里固定
        bizContent.put("product_code", "132234324");
        //金额
        float amount = Math.round(order.amount * 100) / 100f;//保留两位小数
        bizContent.put("total_amount", String.valueOf(amount));
        bizContent.put("subject", config.name);
        //外部订单号
        bizContent.put("out_trade_no", order.outTradeNo);
        //商品说明
        bizContent.put("body", order.body);
        return bizContent;
    }

    /**
     * 对支付参数信息进行签名
     *
     * @param map 待签名授权信息
     */
    private static String buildSignParam(Map<String, String> map, String privateKey, boolean isRSA2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // key排序
        Collections.sort(keys);

        StringBuilder builder = new StringBuilder();

        int lastIndex = keys.size() - 1;
        String lastKey = keys.get(lastIndex);

        for (int i = 0; i < lastIndex; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            builder.append(encodeParam(key, value, false)).append("&");
        }

        String lastValue = map.get(lastKey);
        builder.append(encodeParam(lastKey, lastValue, false));

        String oriSign = builder.toString();

        // RsaSigner returns Base64, which can contain '+', '/' and '=', so the signature is
        // URL-encoded before it goes into the query.
        String encodedSign = RsaSigner.sign(oriSign, privateKey, isRSA2);
        String signatureResult = "";
        try {
            signatureResult = URLEncoder.encode(encodedSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "sign=" + signatureResult;
    }

    /**
     * 构造支付订单参数信息
     *
     * @return 支付订单参数信息
     */
    public String build() throws JSONException {
        JSONObject bizContent = buildBizContent();

        Map<String, String> params = new HashMap<>();
        params.put("app_id", config.appId);
        params.put("biz_content", bizContent.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // The same rsa2 flag also picks SHA256WithRSA or SHA1WithRSA in RsaSigner, so the declared
        // type matches the signature.
        params.put("sign_type", config.rsa2 ? "RSA2" : "RSA");
        params.put("timestamp", "2016-07-29 16:55:53");
        params.put("version", "1.0");

        String orderInfo = buildQueryString(params);
        String signString = buildSignParam(params, config.privateKey, config.rsa2);
        // The signature always comes last, after the unsigned parameters.
        return orderInfo + "&" + signString;
    }
}
