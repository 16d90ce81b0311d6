/*
 * Static shortcuts that resolve the product manager and user info manager singletons through
 * AppComponent's context.
 */
package com.norrato.global;

import com.tellenix.contract.AppComponent;

/**
 * 遗留的方法工具类
 */

@Deprecated
public class LegacyAppHelper {

    @Deprecated
    public static AppProduct getCurrentProduct() {
       return        AppProductManager.getInstance(AppComponent.getInstance().getContext()).getProduct();
    }

    @Deprecated
    public static UserInfoManager getLegacyConfig() {
        return UserInfoManager.getInstance(AppComponent.getInstance().getContext());
    }
}
