/*
 * Async task base that shows a LoadingDialog in onPreExecute and dismisses it in onPostExecute or
 * onCancelled, so subclasses only supply the background work. A null or empty message is replaced
 * by a default loading text.
 */
package com.tellenix.contract.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.norrato.net.async.InfiniteAsyncTask;
import com.oblelio.views.LoadingDialog;

/**
 * 执行期间显示加载对话框的异步任务
 */
@SuppressWarnings("checkstyle:Javadoc")
public abstract class LoadingAsyncTask<Params, Progress, Result> extends InfiniteAsyncTask<Params, Progress, Result> {

    protected LoadingDialog mProgressDialog;
    protected final Context mContext;
    protected CharSequence mMessage;

    public LoadingAsyncTask(Context context, @Nullable CharSequence message) {
        this.mContext = context;
        this.mMessage = message;
    }

    /**
     * The field is cleared only when the dialog was still showing; a dialog already dismissed
     * elsewhere stays referenced.
     */
    private void dismissDialog() {
        Dialog dialog = mProgressDialog;
        if (dialog != null && dialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public LoadingDialog getProgressDialog() {
        return mProgressDialog;
    }

    /**
     * Subclasses that override this or onPostExecute must call super, or the dialog stays open.
     */
    @Override
    @CallSuper
    protected void onCancelled(Result result) {
        super.onCancelled(result);
        dismissDialog();
    }

    @Override
    @CallSuper
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        dismissDialog();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (TextUtils.isEmpty(mMessage)) {
            mMessage = "加载中...";
        }
        mProgressDialog = LoadingDialog.show(mContext, mMessage);
    }
}
