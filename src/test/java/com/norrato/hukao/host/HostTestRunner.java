package com.norrato.hukao.host;

import androidx.core.content.FileProvider;

import appcontext.AppContextHolder;

import com.norrato.DBdefine.AppDatabaseHelper;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.norrato.util.NetUtil;
import com.tellenix.contract.AppComponent;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Robolectric runner for tests that start the Application (or its start sequence) more than once
 * in one JVM: AppComponent allows one instance per process, so before each test's Application is
 * created this clears AppComponent's instance and its testAppComponent, and the singletons that
 * hold the previous test's Application (the product manager, NetUtil's client, the question-bank
 * databases, the crash handler) or its folders (FileProvider's path cache), and the once-per-process registrations
 * of HuKaoApplication; it starts stubs/server (StubHost) before the Application and stops it after the
 * test. Use it in place of
 * RobolectricTestRunner: {@code @RunWith(HostTestRunner.class)}.
 */
public class HostTestRunner extends RobolectricTestRunner {

    public HostTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> appComponent = sandbox.bootstrappedClass(AppComponent.class);
        for (String name : new String[]{"APP_COMPONENT", "testAppComponent"}) {
            Field field = appComponent.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        for (Class<?> singleton : new Class<?>[]{AppProductManager.class, NetUtil.class,
                Class.forName("com.norrato.topic.db.TopicDatabase"), com.tellenix.contract.util.CrashHandler.class}) {
            Field field = sandbox.bootstrappedClass(singleton).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // HuKaoApplication registers RxJava 1's error handler (allowed once per process) and plants
        // its log trees: a new Application in the same process starts from none.
        Class<?> rxPlugins = sandbox.bootstrappedClass(rx.plugins.RxJavaPlugins.class);
        rxPlugins.getMethod("reset").invoke(rxPlugins.getMethod("getInstance").invoke(null));
        sandbox.bootstrappedClass(timber.log.Timber.class).getMethod("uprootAll").invoke(null);
        // The view-model factory keeps the first Application it was given.
        Field factory = sandbox.bootstrappedClass(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class)
                .getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Field paths = sandbox.bootstrappedClass(FileProvider.class).getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        sandbox.bootstrappedClass(AppDatabaseHelper.class).getMethod("clearInstances").invoke(null);
        // The CC stand-in's live rooms keep their chat for the process: a new process has none.
        Class<?> live = sandbox.bootstrappedClass(com.bokecc.sdk.mobile.live.DWLive.class);
        Object rooms = live.getMethod("getInstance").invoke(null);
        for (Field field : live.getDeclaredFields()) {
            if (Map.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                ((Map<?, ?>) field.get(rooms)).clear();
            }
        }
        Method start = sandbox.bootstrappedClass(StubHost.class).getDeclaredMethod("startServer");
        start.setAccessible(true);
        start.invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // UserInfoManager lives for the process and holds the user, the stored session and the
        // listeners of this test's app: log out and drop them, so the next test starts as a new
        // process does. It can only have been created once an app context was set.
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        try {
            if (loader.loadClass(AppContextHolder.class.getName()).getMethod("getContext").invoke(null) != null) {
                Class<?> users = loader.loadClass(UserInfoManager.class.getName());
                Object manager = users.getField("INSTANCE").get(null);
                for (String name : new String[]{"loginListeners", "userInfoListeners"}) {
                    Field field = users.getDeclaredField(name);
                    field.setAccessible(true);
                    ((List<?>) field.get(manager)).clear();
                }
                if ((Boolean) users.getMethod("hasLogin").invoke(manager)) {
                    users.getMethod("logout", int.class).invoke(manager, 0);
                }
            }
            Method stop = loader.loadClass(StubHost.class.getName()).getDeclaredMethod("stopServer");
            stop.setAccessible(true);
            stop.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
