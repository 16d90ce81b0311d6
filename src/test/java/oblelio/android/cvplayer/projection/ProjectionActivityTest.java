package oblelio.android.cvplayer.projection;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.course.videochapter.VideoChapterActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import oblelio.android.cvplayer.R;

/**
 * Casting from the chapter player: the cast button opens the cast screen for the video playing,
 * whose search lists the TV that the UPnP registry holds, and choosing it sends that video's play
 * address to the TV.
 */
@RunWith(HostTestRunner.class)
public class ProjectionActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void castButtonCastsThePlayingVideoToTheFoundTv() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoChapterActivity.Companion.start(from, "301", "5101");
        Activity player = Robolectric.buildActivity(VideoChapterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView length = player.findViewById(R.id.tv_duration);
        waitFor("第1讲 playing", () -> "15:00".contentEquals(length.getText()));
        player.findViewById(R.id.ib_devices).performClick();
        Intent cast = shadowOf(player).getNextStartedActivity();
        assertEquals(ProjectionActivity.class.getName(), cast.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ProjectionActivity.class, cast).setup().get();
        assertTrue(screen.findViewById(R.id.ll_searching_device).isShown());

        // A TV on the network: what the search finds is what the UPnP registry holds.
        RemoteService avTransport = new RemoteService(new UDAServiceType("AVTransport"));
        RemoteDevice tv = new RemoteDevice(new UDADeviceType("MediaRenderer"), new DeviceDetails("客厅电视"), avTransport);
        ProjectionVM vm = new ViewModelProvider((androidx.activity.ComponentActivity) screen).get(ProjectionVM.class);
        ((UpnpServiceImpl) field(field(vm, "projector"), "upnpService")).getRegistry().addDevice(tv);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(screen.findViewById(R.id.ll_not_find_device).isShown());

        list.performItemClick(null, 0, 0);
        waitFor("the cast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("投屏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(avTransport.getInvocations().get(0).getInputMap().toString().contains("CCV5101-1.m3u8"));
    }
}
