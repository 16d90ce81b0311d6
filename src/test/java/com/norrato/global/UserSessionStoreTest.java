package com.norrato.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import appcontext.AppContextHolder;

@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class UserSessionStoreTest {
    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sessionIsKeptAcrossStoresAndCleared() {
        UserInfo user = new UserInfo("13800138000", null, null, 7, "小护", 1, 0, true, null, null, 0, false);
        new UserSessionStore().saveSession(user, "token-1", "session-1");

        UserSessionStore store = new UserSessionStore();
        assertEquals(user, store.getUserInfo());
        assertEquals("token-1", store.getUserToken());
        assertEquals("session-1", store.getSessionId());

        store.clear();
        assertNull(store.getUserInfo());
        assertEquals("", store.getUserToken());
    }

    @Test
    public void unreadableUserWipesTheWholeSession() {
        UserSessionStore store = new UserSessionStore();
        store.saveSession(new UserInfo("13800138000", null, null, 0, null, 0, 0, false, null, null, 0, false),
                "token-1", "session-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("user-v2", Context.MODE_PRIVATE)
                .edit().putString("user-v2", "{\"name\":\"no username\"}").commit();

        assertNull(store.getUserInfo());
        assertEquals("", store.getUserToken());
    }
}
