/*
 * Sets up the application process for each process it runs in. The static block installs a
 * SmartRefreshLayout default, with a loading header and load-more off, before any refresh layout
 * is built. onCreate first fills the app-context holder, then runs the main-process setup only in
 * the main process, and finally initializes MMKV in every process. The main-process setup plants
 * log trees, starts ARouter and builds the Dagger AppComponent, whose static config feeds the
 * analytics pre-init. Third-party SDKs start here only when the privacy agreement is already
 * stored. getSystemService lets code holding this context look up the component by its class name.
 */
package com.norrato.hukao;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.log.FileLogTree;
import com.norrato.log.LogcatTree;
import com.norrato.log.ProcessHelper;
import com.norrato.log.UncaughtExceptionLogger;
import com.norrato.view.LoadingRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.tencent.mmkv.MMKV;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;
import com.tellenix.contract.debug.IDebugFunction;
import com.tellenix.contract.util.PrivacySPUtil;
import com.tellenix.statistic.UmengAnalytics;
import com.tellenix.ixbebex.course.CourseRecordManager;
import com.tellenix.ixbebex.topic.TopicInitializer;

import rx.functions.Action1;
import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;

import timber.log.Timber;

/**
 * 主要负责调用所有三方框架的初始化方法
 */
@Keep
public class HuKaoApplication extends Application {

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshInitializer((Context context, RefreshLayout layout) -> {
            layout.setRefreshHeader(new LoadingRefreshHeader(context));
            layout.setEnableLoadMore(false);
        });
    }

    /**
     * Stays null in non-main processes, because only onMainProcessCreated assigns it.
     */
    private AppComponent appComponent;

    private void handleRxJavaException() {
        // Sends RxJava 2 errors that have no subscriber to receive them to Timber under the
        // "rxjava" tag. The two RxJava 1.x hooks below do the same for that library.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> Timber.e(e, "rxjava"));
        //同时捕获RxJava1.x的异常
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                Timber.e(e, "rxjava");
            }
        });
        RxJavaHooks.setOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "rxjava");
            }
        });
    }

    private void initTimber() {
        UncaughtExceptionLogger.install();
        // The trees are planted at the start of main-process setup, so the steps after it can log.
        Timber.plant(new LogcatTree(false), new FileLogTree(this, false));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can load before
        // onCreate and the rest of the setup runs.
        MultiDex.install(this);
    }

    /**
     * 主进程创建成功后要做的事
     */
    private void onMainProcessCreated() {
        initTimber();

        ARouter.init(this);

        // Must be built before the analytics, old-application and debug calls below, which all
        // read from it. getSystemService also returns this instance.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

        UmengAnalytics.preInit(this,
                appComponent.getAppStaticConfig().getUmengAnalysisApkKey(),
                appComponent.getAppStaticConfig().getApkChannel());

        appComponent.getOldApplication().attach(getApplicationContext());

        CourseRecordManager.prepare(this);
        TopicInitializer.initialize(this);

        //用户同意隐私协议后才初始化三方SDK
        if (PrivacySPUtil.getInstance(this).hasAgreePrivacyAgreement()) {
            // When the user has not agreed yet, SplashActivity makes this same call after the user
            // accepts the dialog.
            ThirdPartySdkInitializer.init(this);
        }

        IDebugFunction debugFunction = appComponent.getDebugFunction();
        // The component may supply no debug function; in that case the hook is skipped.
        if (debugFunction != null) {
            debugFunction.onApplicationCreate(this);
        }

        handleRxJavaException();
    }

    @Override
    public Object getSystemService(String name) {
        // Matches the name without regard to case. It returns null when setup has not run, as in
        // non-main processes.
        if (AppComponent.class.getName().equalsIgnoreCase(name)) {
            return appComponent;
        } else {
            return super.getSystemService(name);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the process check, so the holder is filled in every process.
        appcontext.AppContextHolder.init(this);
        if (ProcessHelper.INSTANCE.isMainProcess(this)) {
            onMainProcessCreated();
        }
        // Called outside the main-process branch, so MMKV is ready in every process.
        MMKV.initialize(this);
    }
}
