/*
 * Implements the UserModule contract and registers it with ARouter under the path /user/module, so
 * other modules can obtain it by that path. The login, register and SMS-login entries each open
 * the same screen through LoginActivity.start.
 */
package com.norrato.hukao.user;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norrato.hukao.user.login.LoginActivity;
import com.tellenix.contract.user.UserModule;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/module")
public class UserModuleImpl implements UserModule {

    @Override
    public void init(Context applicationContext) {

    }

    @Override
    public void startLogin(Context context, @Nullable String route) {
        LoginActivity.start(context);
    }

    @Override
    public void startRegister(Context context, @Nullable String route) {
        LoginActivity.start(context);

    }

    @Override
    public void startSMSLogin(Context context, @Nullable String route) {
        LoginActivity.start(context);
    }

    @Override
    public void startModifyPassword(Context context, @Nullable String route) {
    }
}
