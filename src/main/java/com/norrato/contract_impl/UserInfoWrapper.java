package com.norrato.contract_impl;

import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager.IUserInfo;

/**
 * Shows a UserInfo to the other modules as IUserInfo.
 */
class UserInfoWrapper implements IUserInfo {
    private final UserInfo userInfo;

    UserInfoWrapper(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean hasLogin() {
        return userInfo != UserInfo.Companion.getGuest() && UserInfoManager.INSTANCE.hasLogin();
    }

    /**
     * The old eight-digit accounts have to log in again.
     */
    @Override
    public boolean isNeedReLoginOrReSMSLogin() {
        return userInfo.isLegacyAccount();
    }

    @Override
    public String getUsername() {
        return userInfo.username;
    }

    @Override
    public String getToken() {
        return UserInfoManager.INSTANCE.getAccount();
    }
}
