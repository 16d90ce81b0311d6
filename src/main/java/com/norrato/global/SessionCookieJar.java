/*
 * Keeps WebView cookies in step with login state. Logout drops session cookies, and
 * saveLoginCookies writes a session cookie plus token and profession cookies for one domain. It
 * also implements OkHttp's CookieJar but sends and keeps no cookies, so OkHttp requests carry none
 * from here.
 */
package com.norrato.global;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SessionCookieJar implements UserInfoManager.LoginListener, CookieJar {

    private final Context context;
    private static volatile SessionCookieJar instance;

    private SessionCookieJar(Context context) {
        this.context = context.getApplicationContext();
    }

    private void clearSessionCookie() {

        // createInstance must come first, because CookieSyncManager.getInstance throws if no
        // instance exists. sync then pushes the removal to storage.
        CookieSyncManager.createInstance(this.context);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        CookieSyncManager.getInstance().sync();

    }

    /**
     * Uses double-checked locking; the first caller's application context is the one kept.
     */
    public static SessionCookieJar getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionCookieJar.class) {
                if (instance == null) {
                    instance = new SessionCookieJar(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onLogin(UserInfoManager cloud, boolean quickLogin) {

    }

    @Override
    public void onLogout(int logoutType) {
        this.clearSessionCookie();
    }

    public void saveLoginCookies(String sessionCookie, String token, String profession) {

        CookieSyncManager.createInstance(this.context);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);

        // Earlier session cookies are removed first, so a previous session does not linger beside
        // the new one.
        instance.removeSessionCookie();

        // Each setCookie call stores one cookie string. sessionCookie is passed whole, while token
        // and profession are wrapped here as "token=" and "profession=" pairs.
        instance.setCookie(".learning-portal.example", sessionCookie);
        instance.setCookie(".learning-portal.example", "token=" + token);
        instance.setCookie(".learning-portal.example", "profession=" + profession);
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        //ignore
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        //ignore
    }


}
