package com.norrato.hukao.other;

import static com.norrato.hukao.host.StubHost.find;
import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norrato.func.link.BridgeActivity;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.course.coursedesc.CourseGuideDescActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.contract.AppComponent;
import com.tellenix.func.image.ImageBrowserFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

// Update, image viewer, deep links and browser links under the manifest's Application (HuKaoApplication).
@RunWith(HostTestRunner.class)
public class UpdateAndLinksTest {

    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newerVersionOnTheServerIsOfferedDownloadedAndInstalled() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
        File apk = new File(app.getExternalCacheDir(), app.getPackageName() + "590.apk");
        // Robolectric reads an archive's manifest but not its signature (Android's verifier needs the
        // platform's own buffers): the test answers for the platform with the signer that the JDK reads
        // from the server's package; the installed app carries the same release key.
        File served = new File("stubs/server/stubserver/hukao-5.9.0.apk");
        PackageManager pm = app.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(served.getPath(), 0);
        archive.signatures = new Signature[]{new Signature(signer(served))};
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = archive.signatures;

        // The main screen checks for a newer version as it opens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the update offer", () -> text(ShadowDialog.getLatestDialog(), "新增考前刷题") != null);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.norrato.hukao.fileprovider/apk/" + apk.getName(), install.getData().toString());
        assertEquals(served.length(), apk.length());
        assertTrue(host.server().state().requests.stream().anyMatch(r -> r.contains("download/hukao-5.9.0.apk")));
    }

    private static byte[] signer(File apk) throws Exception {
        try (JarFile jar = new JarFile(apk, true)) {
            JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            jar.getInputStream(manifest).readAllBytes();
            return manifest.getCodeSigners()[0].getSignerCertPath().getCertificates().get(0).getEncoded();
        }
    }

    @Test
    public void chatImageOpensAndPagesAndCloses() {
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(
                Uri.parse(host.server().baseUrl() + "chat/a.png"), Uri.parse(host.server().baseUrl() + "chat/b.png")));
        ImageBrowserFragment.show(room, uris.get(0), uris);
        waitFor("the viewer", () -> room.getSupportFragmentManager().getFragments().size() == 1);
        View root = room.getSupportFragmentManager().getFragments().get(0).requireView();
        ViewPager pager = root.findViewById(com.sytatia.escode.R.id.view_pager);
        TextView position = root.findViewById(com.sytatia.escode.R.id.tv_position);
        assertEquals("1/2", position.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/2", position.getText().toString());
        root.findViewById(com.sytatia.escode.R.id.close_button).performClick();
        waitFor("the viewer closed", () -> room.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void courseLinkFromADeepLinkAndFromABrowserPageGoesToTheCourseRoute() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("everstar://hukao/course/buy?id=2002")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(BridgeActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, link).setup().get();
        assertTrue(bridge.isFinishing());
        waitFor("the course page", () -> coursePage("2002"));

        AppComponent.obtain(app).getPageNavigator().startBrowser(bridge, "http://www.vendor.example/product/hukao_service.html");
        Intent browser = shadowOf(bridge).getNextStartedActivity();
        assertEquals(EsBrowserActivity.class.getName(), browser.getComponent().getClassName());
        EsBrowserActivity page = Robolectric.buildActivity(EsBrowserActivity.class, browser).setup().get();
        android.webkit.WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(page.getWebView(), host.server().baseUrl() + "product/other.html"));
        assertTrue(client.shouldOverrideUrlLoading(page.getWebView(), "everstar://hukao/course/buy?id=2003"));
        waitFor("the course page", () -> coursePage("2003"));
        assertTrue(client.shouldOverrideUrlLoading(page.getWebView(), "weixin://dl/business"));
        assertNotNull(text(ShadowDialog.getLatestDialog(), "将要跳转到其他app"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    private boolean coursePage(String id) {
        Intent started = shadowOf(app).getNextStartedActivity();
        return started != null && CourseGuideDescActivity.class.getName().equals(started.getComponent().getClassName())
                && id.equals(started.getStringExtra("id"));
    }

    private static TextView text(Dialog dialog, String text) {
        return dialog == null || dialog.getWindow() == null ? null : find(dialog.getWindow().getDecorView(), text);
    }
}
