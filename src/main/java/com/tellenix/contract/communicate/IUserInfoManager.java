package com.tellenix.contract.communicate;

import androidx.annotation.Nullable;

import rx.Observable;

/**
 * 获取用户信息
 */
public interface IUserInfoManager {
    /**
     * 用户登陆状态发生变化时，通知
     */
    Observable<IUserInfo> observeUserInfo();

    /**
     * 获取当前用户信息
     */
    IUserInfo getUserInfo();

    /**
     * 用户信息接口
     */
    interface IUserInfo {
        /**
         * 判断是否已经登陆
         */
        boolean hasLogin();

        /**
         * 是否已有新账号登陆，需要重新登陆或短信登陆
         */
        boolean isNeedReLoginOrReSMSLogin();

        /**
         * 获取用户名
         */
        String getUsername();

        /**
         * 获取用户的token
         */
        @Nullable
        String getToken();

    }
}
