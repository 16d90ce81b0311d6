/*
 * Base for a sync job that runs upload, download or both, chosen by a SyncType fixed at
 * construction. startIfLoggedIn checks the login and, only when the user is logged in, submits the
 * task to the network IO executor, which invokes call. call logs around runSyncByType, which
 * dispatches to the subclass's upload and download with the application context.
 */
package com.norrato.net;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import util.Preconditions;

import com.norrato.global.UserInfoManager;
import com.tellenix.contract.util.AppExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 同步 某项数据的任务
 */
public abstract class SyncDataTask implements Callable<Boolean> {

    @Keep
    public enum SyncType {
        /** 上传到服务器 */
        UPLOAD,
        /** 从服务器下载 */
        DOWNLOAD,
        /** 先上传再下载 */
        BOTH
    }

    /**
     * 上传数据，
     *
     * @return true: 上传成功/不需要上传
     */
    protected abstract boolean upload(Context context) throws Exception;

    /**
     * 下载数据
     *
     * @return true 下载成功
     */
    protected abstract boolean download(Context context) throws Exception;

    protected final String tag;

    private final Context appContext;
    private final SyncType syncType;

    public SyncDataTask(String tag, Context context, SyncType syncType) {
        this.appContext = context.getApplicationContext();
        this.tag = tag;
        this.syncType = syncType;
        Preconditions.checkNotNull(syncType);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(tag);
    }

    /**
     * BOTH runs upload first and joins with &&, so a failed upload skips download and the result
     * is false.
     */
    private boolean runSyncByType() throws Exception {
        if (syncType == SyncType.UPLOAD) {
            return upload(appContext);
        } else if (syncType == SyncType.DOWNLOAD) {
            return download(appContext);
        }
        return upload(appContext) && download(appContext);
    }

    @Override
    public final Boolean call() throws Exception {
        Log.i(tag, "start syncType=" + syncType);
        boolean result = runSyncByType();
        // The placeholders $type and $result are replaced by the sync type name and the result,
        // giving for example "finish syncType = UPLOAD result = true".
        Log.i(tag,
                "finish syncType = $type result = $result".replace("$type", syncType.name())
                        .replace("$result", String.valueOf(result)));
        return result;
    }

    public void startIfLoggedIn() {
        if (!UserInfoManager.getInstance(appContext).hasLogin()) {
            // 只有登录才同步
            Log.i(tag, "未登录，无需执行");
            return;
        }
        // The FutureTask holds call's result or exception inside itself. The task object is not
        // kept here, so neither is read back.
        FutureTask<Boolean> task = new FutureTask<>(this);
        AppExecutors.networkIO().execute(task);
    }

}
