/*
 * Persists the logged-in user's profile, token, session id and login time in a private
 * SharedPreferences file, with the profile kept as JSON through a Moshi-based adapter. Writes use
 * commit, so data is on disk when a save returns. Reading a profile that no longer parses wipes
 * the whole file.
 */
package com.norrato.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import time.Clock;
import appcontext.AppContextHolder;

/**
 * 用户登录状态存储
 */
@SuppressLint("ApplySharedPref")
final class UserSessionStore {

    /**
     * The same name is used both for the preferences file and for the profile key.
     */
    public static final String PREF_NAME = "user-v2";

    private static final String KEY_USER_INFO = PREF_NAME;
    /**
     * 此项登录会话的 Token
     */
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_LOGIN_TIME = "login_time";


    private final SharedPreferences preferences;

    private final UserInfoJsonAdapter userInfoAdapter;

    UserSessionStore() {
        // Bound to the context from AppContextHolder, which must be available before the store is
        // built.
        this.preferences = AppContextHolder.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.userInfoAdapter = new UserInfoJsonAdapter(new Moshi.Builder().build());
    }

    public void clear() {
        // Removes every key synchronously: profile, token, session id and login time together.
        preferences.edit().clear().commit();
    }

    @Nullable
    public String getSessionId() {
        // Returns "" rather than null when nothing is stored, and getUserToken does the same.
        return preferences.getString(KEY_SESSION_ID, "");
    }

    public long getLoginTime() {
        return preferences.getLong(KEY_LOGIN_TIME, 0);
    }

    @Nullable
    public String getUserToken() {
        return preferences.getString(KEY_USER_TOKEN, "");
    }

    @Nullable
    public UserInfo getUserInfo() {
        // Missing or empty JSON means no logged-in user, and null is returned without touching the
        // file.
        final String userInfoJson = preferences.getString(KEY_USER_INFO, null);
        if (TextUtils.isEmpty(userInfoJson)) {
            return null;
        }

        try {
            // A null adapter result is turned into an exception, so it takes the same path as a
            // parse error: the file is cleared and null is returned.
            return Objects.requireNonNull(this.userInfoAdapter.fromJson(userInfoJson), "用户信息为空");
        } catch (Exception e) {
            clear();
            timber.log.Timber.e(e, "解析用户信息失败,自动清空数据");
            return null;
        }
    }

    public void saveSession(@NonNull UserInfo userInfo, @Nullable String userToken, @Nullable String sessionId) {
        // userInfo and userToken must be non-null, or a NullPointerException is thrown before
        // anything is written. sessionId may be null.
        Objects.requireNonNull(userInfo);
        Objects.requireNonNull(userToken);

        preferences.edit()
                .putString(KEY_USER_INFO, this.userInfoAdapter.toJson(userInfo))
                .putString(KEY_USER_TOKEN, userToken)
                .putString(KEY_SESSION_ID, sessionId)
                .putLong(KEY_LOGIN_TIME, Clock.now())
                .commit();
    }

    public void saveUserInfo(@NonNull UserInfo userInfo) {
        Objects.requireNonNull(userInfo);

        // Replaces only the profile JSON, leaving token, session id and login time as they were.
        preferences.edit()
                .putString(KEY_USER_INFO, this.userInfoAdapter.toJson(userInfo))
                .commit();
    }
}
