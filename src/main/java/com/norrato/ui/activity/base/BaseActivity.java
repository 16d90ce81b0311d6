package com.norrato.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.norrato.net.RequestLifecycleHolder;

import rx.subscriptions.CompositeSubscription;

/**
 * The base of the app's screens: the requests and subscriptions added to its task holder are
 * cancelled when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final Context mContext = this;
    protected final Activity activity = this;
    private final RequestLifecycleHolder taskHolder = new RequestLifecycleHolder();
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public RequestLifecycleHolder getTaskHolder() {
        return taskHolder;
    }

    /** Dark status bar icons on a light bar, or light icons on a dark one. */
    public void setLightStatusBar(boolean light) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    /**
     * 全屏：隐藏状态栏
     */
    protected void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.unsubscribe();
        taskHolder.cancelAll();
        super.onDestroy();
    }
}
