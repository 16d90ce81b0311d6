/*
 * Base RxJava 1 subscriber whose default onError only prints the stack trace; subclasses that
 * override it must call super.
 */
package com.tellenix.contract.rxjava1;

import androidx.annotation.CallSuper;

import rx.Subscriber;

/**
 * 默认只打印错误的Subscriber，子类按需override
 */

@SuppressWarnings("checkstyle:MethodName")
public abstract class ESSubscriber<T> extends Subscriber<T> {

    @CallSuper
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
