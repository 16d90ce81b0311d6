/*
 * Holds an order's id, type index, product id and name, plus an optional extra JSON string. The
 * three strings are checked non-null at construction. getData turns extra into a JSONObject and
 * falls back to an empty object when parsing fails.
 */
package com.norrato.func.shop.order;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class OrderMessage {
    private final String orderId;
    private final int orderType;
    private final String produceId;
    private final String productName;
    private final String extra;

    public String getOrderId() {
        return orderId;
    }

    /**
     * orderType is an index into OrderType.values(), e.g. 0 gives the first constant; an index
     * outside that range throws when this is called, not when the object is built.
     */
    public OrderType getOrderType() {
        return OrderType.values()[orderType];
    }

    public String getProductName() {
        return productName;
    }

    public String getProduceId() {
        return produceId;
    }

    public OrderMessage(@NonNull String orderId, int orderType, @NonNull String produceId, @NonNull String productName, @Nullable String extra) {
        Preconditions.checkNotNull(orderId);
        Preconditions.checkNotNull(produceId);
        Preconditions.checkNotNull(productName);
        this.orderId = orderId;
        this.orderType = orderType;
        this.produceId = produceId;
        this.productName = productName;
        this.extra = extra;
    }

    /**
     * A null extra and unparsable text both yield an empty object; the parse error is only
     * printed. Each call parses anew, so changes to the returned object are not stored.
     */
    public JSONObject getData() {
        if (extra == null) {
            return new JSONObject();
        }
        JSONObject object;
        try {
            object = new JSONObject(extra);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            object = new JSONObject();
        }
        return object;
    }

    public String getExtra() {
        return extra;
    }
}
