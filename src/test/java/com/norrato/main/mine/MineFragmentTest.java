package com.norrato.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.norrato.global.UserInfoManager;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.State;

// The mine tab of the main screen under the manifest's Application (HuKaoApplication), for a logged-in user.
@RunWith(HostTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final StubHost host = new StubHost();

    private MainActivity screen;

    @Before
    public void setUp() {
        StubHost.logIn("13800138000", "hukao123");
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) screen.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsTheUserAndOpensOrdersThenLogsOut() {
        State.Account a = host.server().state().account("13800138000");
        assertEquals(a.username, ((TextView) screen.findViewById(R.id.phone)).getText().toString());
        assertEquals(UserInfoManager.INSTANCE.getUserInfo().getMaskedName(),
                ((TextView) screen.findViewById(R.id.nick_name)).getText().toString());

        screen.findViewById(R.id.my_order).performClick();
        Intent orders = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());

        View logout = screen.findViewById(R.id.logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        assertFalse(UserInfoManager.INSTANCE.hasLogin());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndItsSize() throws Exception {
        java.io.File cached = new java.io.File(screen.getCacheDir(), "picture.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        screen.findViewById(R.id.clean_cache).performClick();
        TextView size = screen.findViewById(R.id.tv_cache_size);
        for (int i = 0; i < 100 && (cached.exists() || size.getText().length() > 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(cached.exists());
        assertEquals("", size.getText().toString());
    }
}
