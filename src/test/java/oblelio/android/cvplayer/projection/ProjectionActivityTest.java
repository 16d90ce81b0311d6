package oblelio.android.cvplayer.projection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.order.OrderTest;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import oblelio.android.cvplayer.R;

/**
 * Casting as ProjectionActivity.start opens it: the search lists the TV that the UPnP registry
 * holds, and choosing it sends the video's play address to the TV.
 */
@RunWith(HostTestRunner.class)
@Config(application = OrderTest.App.class)
public class ProjectionActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void listsTheFoundTvAndCastsToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        appcontext.AppContextHolder.init(app);
        ARouter.init(app);
        AppComponent.testAppComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProjectionActivity.start(from, "CCV5101-1", false);
        Activity screen = Robolectric.buildActivity(ProjectionActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(screen.findViewById(R.id.ll_searching_device).isShown());

        // A TV on the network: what the search finds is what the UPnP registry holds.
        RemoteService avTransport = new RemoteService(new UDAServiceType("AVTransport"));
        RemoteDevice tv = new RemoteDevice(new UDADeviceType("MediaRenderer"), new DeviceDetails("客厅电视"), avTransport);
        ProjectionVM vm = new ViewModelProvider((androidx.activity.ComponentActivity) screen).get(ProjectionVM.class);
        ((UpnpServiceImpl) field(field(vm, "projector"), "upnpService")).getRegistry().addDevice(tv);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(screen.findViewById(R.id.ll_searching_device).isShown());
        assertFalse(screen.findViewById(R.id.ll_not_find_device).isShown());

        list.performItemClick(null, 0, 0);
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("投屏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, avTransport.getInvocations().size());
        assertTrue(avTransport.getInvocations().get(0).getInputMap().toString().contains("CCV5101-1.m3u8"));
    }
}
