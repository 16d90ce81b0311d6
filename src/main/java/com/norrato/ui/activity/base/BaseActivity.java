package com.norrato.ui.activity.base;

import android.app.Activity;
import android.content.Context;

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

    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.unsubscribe();
        taskHolder.cancelAll();
        super.onDestroy();
    }
}
