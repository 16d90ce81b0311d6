package com.tellenix.contract.communicate;

import rx.Observable;

/**
 * 订单信息接口
 */
public interface IOrderManager {
    /**
     * Emits each order that has been paid and confirmed.
     */
    Observable<IOrderInfo> observeOrderInfo();

    interface IOrderInfo {

        String getOrderId();

        /**
         * The order type's value, see OrderType.getType.
         */
        int getOrderType();

        String getProductId();

        String getProductName();

        String getExtra();
    }
}
