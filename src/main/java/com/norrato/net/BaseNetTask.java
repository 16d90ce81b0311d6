/*
 * Gives network task subclasses static shortcuts to the current username, the current product type
 * and the application context. Each value is read fresh from a global singleton on every call
 * rather than cached.
 */
package com.norrato.net;

import android.content.Context;

import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.AppComponent;

import api.ApiProvider;

class BaseNetTask extends ApiProvider {

    protected static String getUsername() {
        return UserInfoManager.getInstance().getUsername();
    }

    protected static String getProductType() {
        return AppProductManager.getCurrentProduct().getProductType();
    }

    protected static Context getAppContext() {
        return AppComponent.getInstance().getContext();
    }
}
