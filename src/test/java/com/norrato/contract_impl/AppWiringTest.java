package com.norrato.contract_impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.util.NetUtil;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IESUriHandler;
import com.tellenix.contract.IPageNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiUrls;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

// The services of the AppComponent that the manifest's Application (HuKaoApplication) builds.
@RunWith(HostTestRunner.class)
public class AppWiringTest {

    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void servicesFromAppComponentAnswerFromTheStubServer() throws Exception {
        assertTrue(AppComponent.obtain(app).getAppStaticConfig() instanceof AppStaticConfigImpl);
        assertTrue(ARouter.getInstance().build("/basic_function/page_navigator").navigation() instanceof IPageNavigator);

        String reply = NetUtil.getInstance(app).postForm(ApiUrls.buildUrl("13800000001"),
                new FormBody.Builder().add("username", "13800000001").add("productType", "HKGS_CJHS"));
        assertTrue(reply, reply.contains("上传成功"));
        assertEquals("HKGS_CJHS", host.server().state().deviceInfo.get(0).get("productType"));

        Request outside = new Request.Builder().url("https://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp").build();
        try (Response response = AppComponent.obtain(app).getOkHttpClient().newCall(outside).execute()) {
            assertTrue(response.body().string().contains("\"t\""));
            assertEquals(host.server().baseUrl(), response.request().url().resolve("/").toString());
        }
    }

    @Test
    public void webLinkOpensTheAppBrowserOnTheConfiguredHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IESUriHandler handler = ARouter.getInstance().navigation(IESUriHandler.class);

        assertTrue(handler.start(activity, "http://www.vendor.example/product/hukao_service.html"));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norrato.hukao.other.EsBrowserActivity", started.getComponent().getClassName());
        assertEquals(host.server().baseUrl() + "product/hukao_service.html", started.getStringExtra("url"));

        assertFalse(handler.start(activity, "ftp://files.example/a"));
    }
}
