package com.norrato.hukao.user;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.UserTestComponent;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import appcontext.AppContextHolder;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;
import stubserver.StubServer;

/**
 * Test host of the user area (to be replaced by the shared helper in com.norrato.hukao.host when it
 * is merged): one stub server for the run, the test component pointed at it, and a guard that sends
 * any other connection (Glide's avatar pictures on their fixed host) to the stub server as a proxy,
 * so no outside host is reached.
 */
final class UserHost {

    static StubServer server;
    static UserTestComponent component;

    private UserHost() {
    }

    /** A fresh stub server for each test, so one test's accounts and codes don't reach another. */
    static synchronized void start() {
        server = StubServer.start();
        URI base = URI.create(server.baseUrl());
        Proxy toServer = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(base.getHost(), base.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean local = host != null && (host.equals(base.getHost()) || host.equals("localhost"));
                return Collections.singletonList(local ? Proxy.NO_PROXY : toServer);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        AppContextHolder.init(app);
        component = UserTestComponent.install(server.baseUrl());
        if (UserInfoManager.INSTANCE.hasLogin()) {
            UserInfoManager.INSTANCE.logout(0);
        }
    }

    static synchronized void stop() {
        server.stop();
    }

    /**
     * Set-up for the jobs that start from a logged-in user: the server's password login and user
     * info, kept by UserInfoManager.login as the login screens do.
     */
    static String logInDirectly(String phone, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String body = client.newCall(new Request.Builder().url(server.baseUrl() + "api/login.do")
                .post(new FormBody.Builder().add("bindPhoneNumber", phone).add("apple", password).build())
                .build()).execute().body().string();
        String token = new JSONObject(body).getJSONObject("data").getString("token");
        State.Account a = server.state().account(phone);
        UserInfoManager.INSTANCE.login(new UserInfo(a.username, a.crmName, a.img, a.id, a.name, a.gender, 0, false, "0", "0", 0, a.audition),
                token, "JSESSIONID");
        return token;
    }

    /** A screen class of the user area, by name. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build", e);
        }
    }

    /** The first view under root that matches. */
    static <T extends View> T find(View root, Class<T> type, Predicate<T> match) {
        if (type.isInstance(root) && match.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
