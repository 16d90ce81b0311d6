/*
 * Reads user fields from the current UserInfo, fetched from UserInfoManager's singleton on each
 * call. Results therefore follow login changes without rebuilding the accessor.
 */
package com.norrato.global;

import androidx.annotation.NonNull;

/**
 * 获取用户数据的工具类
 *
 * Legacy -> 遗留
 */
@Deprecated
public class LegacyUserAccessor {

    private static UserInfo getUserInfo() {
        return UserInfoManager.getInstance().getUserInfo();
    }

    @Deprecated
    public Gender getGender() {
        // The code goes through Gender.getGender, so an unknown value reads as Male.
        return Gender.getGender(getGenderIndex());
    }


    @Deprecated
    public String getNickname() {
        // Returns UserInfo.getNickName().
        return getUserInfo().getNickName();
    }


    @Deprecated
    public int getGenderIndex() {
        return getUserInfo().getGender();
    }


    @NonNull
    @Deprecated
    public String getUserPhone() {
        return getUserInfo().getMaskedName();
    }

    /**
     * getUserName, getUsername and getAccountName all return the same username field.
     */
    @Deprecated
    public String getUserName() {
        return getAccountName();

    }


    @Deprecated
    public long getCreateTime() {
        return getUserInfo().getId();
    }

    @Deprecated
    public String getUsername() {
        return getAccountName();
    }

    @Deprecated
    public String getAccountName() {
        return getUserInfo().username;
    }


    @Deprecated
    public boolean isVerified() {
        return getUserInfo().isVip();
    }

}
