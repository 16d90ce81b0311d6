package com.norrato.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.main.R;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;

// The tab host waits for the live area: the mine tab runs here in a plain activity, and
// HuKaoApplication (waiting for the topic engine) is replaced by its start sequence through AppModule.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class MineFragmentTest {

    @Rule
    public final StubHost host = new StubHost();

    private AppCompatActivity screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        appcontext.AppContextHolder.init(app);
        ARouter.init(app);
        AppComponent.testAppComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        // The server's account, kept as the login screens keep it (no avatar: no picture host is reached).
        State.Account a = host.server().state().account("13800138000");
        UserInfoManager.INSTANCE.login(new UserInfo(a.username, a.crmName, null, a.id, a.name, a.gender, 0,
                false, "0", "0", 0, a.audition), "token", "JSESSIONID");
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MineFragment.Companion.newInstance()).commitNow();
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
