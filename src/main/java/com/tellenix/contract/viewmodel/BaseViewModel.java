/*
 * Gives view models one place to register RxJava 1 subscriptions and RxJava 2 disposables, and
 * releases both together when the view model is cleared. As a LifecycleObserver it also receives
 * resume and stop callbacks. Those callbacks do nothing here and are left for subclasses to
 * override.
 */
package com.tellenix.contract.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import rx.Subscription;
import rx.internal.util.SubscriptionList;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    private final SubscriptionList subscriptionList = new SubscriptionList();
    private final CompositeDisposable compositeDisposable=new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same subscription, so a caller can register it and keep a reference in one
     * expression.
     */
    protected final Subscription addSubscription(Subscription subscription) {
        subscriptionList.add(subscription);
        return subscription;
    }
    protected final Disposable addDisposable(Disposable disposable){
        compositeDisposable.add(disposable);
        return disposable;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }


    /**
     * Subclasses that override this must call super, or the work they registered is never
     * unsubscribed or disposed.
     */
    @CallSuper
    @Override
    protected void onCleared() {
        super.onCleared();
        subscriptionList.unsubscribe();
        compositeDisposable.dispose();
    }

    @Override
    @NonNull
    public <T extends Application> T getApplication() {
        return super.getApplication();
    }

    protected final Application getContext() {
        return getApplication();
    }

}
