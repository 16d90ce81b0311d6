package com.norrato.contract_impl;

import com.norrato.global.AppProduct;
import com.tellenix.contract.communicate.IProductInfoManager.IProductInfo;

/**
 * Shows an AppProduct to the other modules as IProductInfo.
 */
class ProductInfoWrapper implements IProductInfo {
    private final AppProduct product;

    ProductInfoWrapper(AppProduct product) {
        this.product = product;
    }

    @Override
    public String getProductName() {
        return product.getProductCnName();
    }

    @Override
    public String getProductType() {
        return product.getProductType();
    }
}
