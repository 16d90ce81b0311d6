package com.norrato.func.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.sytatia.escode.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

// The manifest's HuKaoApplication is not in the staged build yet; the screen is started by the
// Intent that ImageBrowserActivity.launch sends.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class ImageBrowserActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void questionImageOpensAtItsPageAndTapClosesTheViewer() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(
                Uri.parse(host.server().baseUrl() + "topic/a.png"), Uri.parse(host.server().baseUrl() + "topic/b.png"),
                Uri.parse(host.server().baseUrl() + "topic/c.png")));
        Intent intent = new Intent(app, ImageBrowserActivity.class)
                .putExtra("default_uri", uris.get(1))
                .putExtra("image_uris", uris);
        ActivityController<ImageBrowserActivity> controller = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup();
        ImageBrowserActivity activity = controller.get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", activity.mTvPosition.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", activity.mTvPosition.getText().toString());

        pager.performClick();
        assertTrue(activity.isFinishing());
    }
}
