package com.tellenix.contract.communicate;

import android.content.Context;

import rx.Observable;
import rx.Single;

/**
 * 产品信息接口
 */
public interface IProductInfoManager {
    /**
     * Emits the new selection, and getProductInfo returns the current one.
     */
    Observable<IProductInfo> observeProductChange();

    /**
     * 是否已经选择了产品
     *
     * @return true标识已经选择了产品
     */
    boolean hadSelectedProduct();

    /**
     * 获取当前选中的产品信息
     */
    IProductInfo getProductInfo();

    /**
     * Switches to the product with the given type, name and server port.
     */
    Single<Boolean> changeProduct(Context context, String productType, String productName, int productPort);

    interface IProductInfo {

        /**
         * 获取产品的名称
         */
        String getProductName();

        /**
         * 获取产品的类型
         */
        String getProductType();

    }
}
