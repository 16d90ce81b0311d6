package com.tellenix.contract.user;

import android.content.Context;

import androidx.annotation.Nullable;

import logging.CooperateHandler;

/**
 * 用户模块接口
 */
public interface UserModule extends CooperateHandler {

    /**
     * 登录
     *
     * @param context
     * @param autoLoginPhoneNumber 自动登录的账号，可为null
     */
    void startLogin(Context context, @Nullable String autoLoginPhoneNumber);

    /**
     * 注册
     *
     * @param context
     * @param autoLoginPhoneNumber 自动登录的账号，可为null
     */
    void startRegister(Context context, @Nullable String autoLoginPhoneNumber);

    /**
     * Opens SMS login; as in startLogin, the number is the account for automatic login and may be
     * null.
     */
    void startSMSLogin(Context context, @Nullable String autoLoginPhoneNumber);

    /**
     * 修改密码
     *
     * @param context
     * @param autoLoginPhoneNumber 自动登录的账号，可为null
     */
    void startModifyPassword(Context context, @Nullable String autoLoginPhoneNumber);
}
