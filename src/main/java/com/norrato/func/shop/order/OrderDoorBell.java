/*
 * Serializable description of an item to buy: id, name, price, whether a mail address is needed,
 * an optional privilege price and description, a purchase-count limit, and extra data kept as a
 * JSON string. The order type is stored as its enum ordinal and turned back into OrderType when
 * read. Extra data goes in as a Map through setData or the long constructor and comes out as a
 * newly parsed JSONObject from getData.
 */
package com.norrato.func.shop.order;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Map;

import util.StringUtils;

import org.apache.commons.collections4.MapUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起购买所需的订单信息
 */
@Keep
public class OrderDoorBell implements Serializable {

    public interface ExtraKeys {
        String updateClassAndRelatedOriginalId = "UPDATE_CLASS_AND_Relted_ORIGINAL_ID";
        String luckBuyDoubleTimes = "luck_buy_double_times";
    }

    /**
     * Only the ordinal is stored, and getOrderType indexes values() with it, so reordering the
     * OrderType constants changes what existing serialized instances decode to.
     */
    private final int mOrderType;
    // 商品id
    private final String id;
    // 商品名称
    private final String productName;
    // 价格
    private final double price;
    private final boolean needUserMailAddress;

    // 特权价格
    private double privilegePrice;
    private String privilegeDesc;//特权描述

    // 购买数量上限，默认一件
    private int buyCountLimit = 1;

    // 拓展字段，json字符串
    private String extra;

    /**
     * This constructor leaves privilegePrice at 0, privilegeDesc and extra null, and buyCountLimit
     * at 1.
     */
    public OrderDoorBell(final OrderType orderType, String id, final String productName, double price, final boolean needUserMailAddress) {
        this.mOrderType = orderType.ordinal();
        this.id = id;
        this.productName = productName;
        this.price = price;
        this.needUserMailAddress = needUserMailAddress;
    }

    public OrderDoorBell(final OrderType orderType, String id, final String productName, double price, final boolean needUserMailAddress
            , double privilegePrice, String privilegeDesc, int buyCountLimit, String extra) {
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

    public int getBuyCountLimit() {
        return buyCountLimit;
    }

    /**
     * 拓展数据以json字符串携带
     */
    public JSONObject getData() {
        // Null or empty extra gives a new empty object; malformed JSON prints its stack trace and
        // is rethrown as RuntimeException. Each call parses again, so changes to the returned
        // object are not kept.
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

    public String getId() {
        return id;
    }

    public OrderType getOrderType() {
        return OrderType.values()[mOrderType];
    }

    public double getPrice() {
        return price;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public double getPrivilegePrice() {
        return privilegePrice;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isEnableMultiBuy() {
        // A limit of 1, 0 or a negative value means single purchase; 2 or more enables buying
        // several.
        return buyCountLimit > 1;
    }

    public boolean isNeedUserMailAddress() {
        return needUserMailAddress;
    }

    public void setBuyCountLimit(int buyCountLimit) {
        this.buyCountLimit = buyCountLimit;
    }

    public OrderDoorBell setData(Map extra) {
        // A null or empty map leaves any existing extra unchanged rather than clearing it; a
        // non-empty map replaces it entirely, with no merging.
        if (MapUtils.isNotEmpty(extra)) {
            this.extra = new JSONObject(extra).toString();
        }
        return OrderDoorBell.this;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public void setPrivilegePrice(double privilegePrice) {
        this.privilegePrice = privilegePrice;
    }

}
