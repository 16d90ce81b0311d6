package com.norrato.func.shop.order;

import android.app.Activity;

import com.tellenix.contract.AppComponent;

/**
 * Starts paying for an order: opens the order page (through the page navigator) with the order the
 * door bell describes; the order page creates the order and runs the payment.
 */
public final class OrderPayHelper {

    private OrderPayHelper() {
    }

    public static void pay(Activity activity, OrderDoorBell doorBell) {
        AppComponent.obtain(activity).getPageNavigator().startOrder(activity, doorBell.getId(), doorBell.getProductName(),
                doorBell.getOrderType().ordinal(), doorBell.getPrice(), doorBell.getPrivilegePrice(), doorBell.getPrivilegeDesc(),
                doorBell.getBuyCountLimit(), doorBell.isNeedUserMailAddress(), doorBell.getData().toString());
    }
}
