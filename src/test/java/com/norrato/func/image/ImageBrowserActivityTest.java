package com.norrato.func.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.ArrayList;
import java.util.Arrays;

// Under the manifest's Application, the screen started by the Intent that ImageBrowserActivity.launch
// sends (as a question's picture does).
@RunWith(HostTestRunner.class)
public class ImageBrowserActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void questionImageOpensAtItsPageAndTapClosesTheViewer() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(
                Uri.parse(host.server().baseUrl() + "topic/a.png"), Uri.parse(host.server().baseUrl() + "topic/b.png"),
                Uri.parse(host.server().baseUrl() + "topic/c.png")));
        android.app.Activity question = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ImageBrowserActivity.launch(question, uris.get(1), uris);
        Intent intent = shadowOf(question).getNextStartedActivity();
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
