/*
 * AsyncTask base that maps the Cancelable interface onto AsyncTask's own cancellation and starts
 * every task on one executor shared by all subclasses.
 */
package com.norrato.net.async;

import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.tellenix.contract.util.AppExecutors;

import java.util.concurrent.Executor;

import task.Cancelable;

/**
 * doInBackground 中可以使用isCancel(),来判断是否已经被取消了,在循环中进行中断检测可以提高线程中断的响应时间
 */
@Keep
public abstract class InfiniteAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> implements Cancelable {

    final static Executor NEW_CACHED_THREAD_POOL = AppExecutors.cache();

    @Override
    public void cancel() {
        // With false the worker thread is not interrupted, so doInBackground sees the request only
        // by polling isCancel().
        cancel(false);
    }

    @Override
    public boolean isCancel() {
        return isCancelled();
    }

    public InfiniteAsyncTask<Params, Progress, Result> startWork(Params... params) {
        // Like any AsyncTask, an instance can be started once; a second call throws
        // IllegalStateException.
        executeOnExecutor(NEW_CACHED_THREAD_POOL, params);
        return this;
    }


}
