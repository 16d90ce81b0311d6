/*
 * Runs a background job while a loading dialog is on screen and hands the job's result to a
 * subclass. onPreExecute shows the dialog on the UI thread, doInBackground calls executeTask and
 * swallows its exceptions, then onPostExecute or onCancelled dismisses the dialog; only
 * onPostExecute goes on to call onResult.
 */
package com.norrato.net.async;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.oblelio.views.LoadingDialog;

import task.Cancelable;

/**
 * 带有对话框的异步任务，该任务需要关注执行结果，如{@link #onResult(Object)}
 */
public abstract class DialogAsyncTask<Params, Progress, Result> extends InfiniteAsyncTask<Params, Progress, Result>
        implements Cancelable {
    protected Context context;
    protected CharSequence title;
    protected CharSequence message;
    protected LoadingDialog dialog;

    private boolean cancelled;

    public DialogAsyncTask(Context context, @Nullable CharSequence message) {
        super();
        this.context = context;
        this.message = message;
    }

    public DialogAsyncTask(Context context, CharSequence title, @Nullable CharSequence message) {
        super();
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @WorkerThread
    protected abstract Result executeTask(Params... params);

    /***
     * 任务执行完毕后使用该方法返回结果
     *
     */
    protected abstract void onResult(Result result);

    public LoadingDialog getDialog() {
        return dialog;
    }


    @Override
    public void cancel() {
        // This replaces the parent's mapping, so AsyncTask.cancel is not called and onPostExecute
        // and onResult still run; executeTask can poll isCancel() to stop early.
        cancelled = true;
    }

    @Override
    protected Result doInBackground(Params... params) {
        // Stays null when executeTask throws, so in that case onResult receives null.
        Result result = null;
        try {
            result = executeTask(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isCancel() {
        return cancelled;
    }

    @Override
    protected void onCancelled(Result result) {
        super.onCancelled(result);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // The dialog is dismissed and cleared before onResult runs, so getDialog() returns null
        // inside onResult.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        onResult(result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A null or empty message falls back to the built-in default text.
        if (TextUtils.isEmpty(message))
            message = "加载中...";
        dialog = LoadingDialog.show(context, message);
    }

}
