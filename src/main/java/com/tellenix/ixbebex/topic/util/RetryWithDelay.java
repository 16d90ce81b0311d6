/*
 * Retry handler in the shape RxJava's retryWhen takes: each upstream error becomes a timer that
 * resubscribes after a delay. Once maxRetries is exceeded, the error passes through instead.
 */
package com.tellenix.ixbebex.topic.util;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Rxjava 增加请求失败重试最大次数
 */

public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final long delayMillis;
    /**
     * Kept on the instance and never reset, so every error this object handles counts toward one
     * limit.
     */
    private int retryCount = 0;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;

    }

    @Override
    public Observable<?> apply(@NonNull Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Throwable throwable) throws Exception {
                if (++retryCount <= maxRetries) {
                    Log.i("正在重试---->", "当前重试次数--->" + retryCount);
                    // The delay grows linearly: with 3 retries and 1000 ms, the waits are 1000,
                    // 2000 and 3000 ms, and a fourth error ends the stream.
                    return Observable.timer(delayMillis * retryCount,
                            TimeUnit.MILLISECONDS);
                }

                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
