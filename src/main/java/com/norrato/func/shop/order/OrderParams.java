/*
 * Carries what an order needs as one Serializable value: type, product id and name, price and
 * whether a mail address is needed. The optional fields are the privilege price and text, a
 * buy-count limit and an extra JSON string. The short constructor leaves the privilege price at 0,
 * its text null and the limit at 1. extra is written by setData from a map and read back by
 * getData.
 */
package com.norrato.func.shop.order;

import androidx.annotation.Keep;

import util.StringUtils;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class OrderParams implements Serializable {
    /**
     * Stores the OrderType ordinal, not the constant, so reordering OrderType changes which type
     * stored or serialized instances decode to.
     */
    private final int mOrderType;
    private final String id;
    private final String productName;
    private final double price;
    private final boolean needUserMailAddress;
    private String extra;
    private double privilegePrice;//特权价格
    private String privilegeDesc;//特权描述
    /**
     * The default of 1 keeps multi-buy off unless a caller raises it.
     */
    private int buyCountLimit = 1;

    public OrderParams(OrderType orderType, String id, String productName, double price, boolean needUserMailAddress) {
        this.mOrderType = orderType.ordinal();
        this.id = id;
        this.productName = productName;
        this.price = price;
        this.needUserMailAddress = needUserMailAddress;
    }

    public String getId() {
        return id;
    }

    public boolean isNeedUserMailAddress() {
        return needUserMailAddress;
    }

    public OrderType getOrderType() {
        return OrderType.values()[mOrderType];
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public double getPrivilegePrice() {
        return privilegePrice;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    /**
     * Here buyCountLimit replaces the default of 1, so any value of 1 or less turns multi-buy off.
     */
    public OrderParams(OrderType orderType, String id, String productName, double price, boolean needUserMailAddress
            , double privilegePrice, String privilegeDesc, int buyCountLimit
            , String extra) {
        this.mOrderType = orderType.ordinal();
        this.id = id;
        this.productName = productName;
        this.price = price;
        this.needUserMailAddress = needUserMailAddress;
        this.privilegePrice = privilegePrice;
        this.privilegeDesc = privilegeDesc;
        this.buyCountLimit = buyCountLimit;
        this.extra = extra;
    }

    /**
     * Unlike OrderMessage.getData, malformed extra is not swallowed: the parse error is printed,
     * then rethrown wrapped in a RuntimeException.
     */
    public JSONObject getData() {
        if (StringUtils.isNotEmpty(extra)) {
            try {
                return new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        } else {
            return new JSONObject();
        }
    }

    /**
     * A null or empty map leaves any earlier extra as it was. Otherwise the map is stored as JSON
     * text, e.g. {a=1} becomes {"a":1}. Returns this so calls can be chained.
     */
    public OrderParams setData(Map data) {
        if (MapUtils.isNotEmpty(data)) {
            this.extra = new JSONObject(data).toString();
        }
        return this;
    }


    public void setPrivilegePrice(double privilegePrice) {
        this.privilegePrice = privilegePrice;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public void setBuyCountLimit(int buyCountLimit) {
        this.buyCountLimit = buyCountLimit;
    }


    public int getBuyCountLimit() {
        return buyCountLimit;
    }

    /**
     * Key names for entries in the extra map.
     */
    public interface ExtraKeys {
        String UPDATE_CLASS_RELATED_ORIGINAL_ID = "UPDATE_CLASS_AND_Relted_ORIGINAL_ID";
        /**
         * 是否开启双倍奖励
         */
        String LUCK_BUY_DOUBLE_TIMES = "luck_buy_double_times";
    }

    /**
     * True only for limits above one, e.g. 1 gives false and 2 gives true.
     */
    public boolean isEnableMultiBuy() {
        return buyCountLimit > 1;
    }
}
