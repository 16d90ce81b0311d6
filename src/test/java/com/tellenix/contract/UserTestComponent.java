package com.tellenix.contract;

import android.content.Context;

import com.norrato.global.UserInfoManager;
import com.norrato.ui.fragment.LoginStateInterceptor;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.debug.IDebugFunction;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * The user area's stand-in for the app's component until the shared host helper is merged: the
 * Retrofit builder of the real AppModule over an OkHttp client whose requests all go to the stub
 * server (a stand-in for the host setting), with the real LoginStateInterceptor and the token header
 * that the app's AppHeaderInterceptor adds. Pages asked of the navigator are recorded.
 */
public final class UserTestComponent extends AppComponent {

    private static UserTestComponent instance;

    public final List<String> navigations = new ArrayList<>();
    private HttpUrl server;
    private final OkHttpClient client;

    private UserTestComponent() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new LoginStateInterceptor())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = UserInfoManager.INSTANCE.getAccount();
                    if (request.header("token") == null && token != null && !token.isEmpty()) {
                        request = request.newBuilder().addHeader("token", token).build();
                    }
                    HttpUrl to = request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(request.newBuilder().url(to).build());
                })
                .build();
    }

    /** The one component of this test run, answering from the server at baseUrl. */
    public static synchronized UserTestComponent install(String baseUrl) {
        if (instance == null) {
            instance = new UserTestComponent();
        }
        instance.server = HttpUrl.parse(baseUrl);
        instance.navigations.clear();
        AppComponent.testAppComponent = instance;
        return instance;
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public IAppStaticConfig getAppStaticConfig() {
        return new IAppStaticConfig() {
            @Override public String getCompany() { return "DOCTOR_COMMUNITY"; }
            @Override public String getApkProductType() { return "HKGS_CJHS"; }
            @Override public String getUmengAnalysisApkKey() { return ""; }
            @Override public String getPolyvSecretkey() { return ""; }
            @Override public String getPolyvUserId() { return ""; }
            @Override public String getBokeccPlayApiKey() { return ""; }
            @Override public String getBokeccPlayApiSecret() { return ""; }
            @Override public String getApkChannel() { return "test"; }
            @Override public String getUserAgent() { return "test"; }
            @Override public boolean isDebug() { return false; }
            @Override public String getApkVersionName() { return "1.0"; }
            @Override public AlipayConfig getAlipayConfig() { return null; }
            @Override public void init(Context context) { }
        };
    }

    @Override
    public IWebViewProvider getWebViewProvider() {
        return null;
    }

    @Override
    public IPageNavigator getPageNavigator() {
        return new IPageNavigator() {
            @Override public void startLogin(Context context) { navigations.add("login"); }
            @Override public void start(Context context, String uri) { navigations.add(uri); }
            @Override public void startOrder(Context context, String productId, String productType, int quantity, double price,
                                             double discount, String couponId, int promotionType, boolean autoSubmitOrder, String remark) {
                navigations.add("order");
            }
            @Override public void startBrowser(Context context, String url) { navigations.add(url); }
            @Override public void startProductChange(Context context, String fromProductType) { navigations.add("product"); }
            @Override public void startHomePage(Context context) { navigations.add("home"); }
            @Override public void startCourseGuideDesc(Context context, String goodsId, String defaultGoodsType) { navigations.add("course"); }
            @Override public void startFreeCourseGuideDesc(Context context, String goodsId, boolean isFreeUser, String desc, String imgPath) {
                navigations.add("course");
            }
            @Override public void startWeChatService(Context context) { navigations.add("wechat"); }
            @Override public void startMyCourseDetails(Context context, String goodsType, String chapterName) { navigations.add("mycourse"); }
            @Override public void init(Context context) { }
        };
    }

    @Override
    public IESUriHandler getESUriHandler() {
        return null;
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return new AppModule(getContext()).providerRetrofit(client);
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return client;
    }

    @Override
    public IOldApplication getOldApplication() {
        return null;
    }

    @Override
    public IDebugFunction getDebugFunction() {
        return null;
    }

    @Override
    public IAppInfoBridge getAppInfoBridge() {
        return null;
    }
}
