/*
 * Uploads the newest app log file to the feedback endpoint and returns a status code from
 * UploadStatus. execute reads the log through readLatestLogFile and returns STATUS_EMPTY when
 * there is no text. Otherwise it posts the text as the advice field, along with the username and
 * product type. It returns STATUS_UPLOADED only when the response parser reports success. Any
 * exception along the way is logged and ends as STATUS_ERROR.
 */
package com.norrato.net;

import android.content.Context;
import android.text.TextUtils;

import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.norrato.log.LatestLogFinder;
import com.norrato.net.sync.SyncTask;
import com.norrato.util.AppLog;
import com.norrato.util.JsonResponseParser;
import com.norrato.util.NetUtil;
import com.norrato.util.StreamUtils;
import com.tellenix.contract.AppComponent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import crash.CrashFileStore;
import okhttp3.FormBody;
import api.ApiUrls;

/**
 * 上传应用日志
 */
public class UploadCrashTask extends SyncTask<Integer> {
    public static final String TAG = "UploadCrashTask";
    public static final boolean DEBUG = false;
    private final Context appContext;
    private final CrashFileStore crashFileStore;

    public UploadCrashTask(Context context) {
        this.appContext = context.getApplicationContext();
        String apkProductType = AppComponent.obtain(context).getAppStaticConfig().getApkProductType();
        crashFileStore = new CrashFileStore(context, apkProductType);
    }

    /**
     * Result codes of execute: 0 means nothing to send, 1 means sent and accepted, 2 means a
     * failure of any kind.
     */
    public interface UploadStatus {
        public static final int STATUS_EMPTY = 0;
        public static final int STATUS_UPLOADED = 1;
        public static final int STATUS_ERROR = 2;
    }

    @Override
    public Integer execute() {

        // Starting at STATUS_ERROR means any path that neither returns early nor gets a true parse
        // result reports an error.
        int result = UploadStatus.STATUS_ERROR;
        try {

            String logText = readLatestLogFile();

            if (TextUtils.isEmpty(logText)) {
                result = UploadStatus.STATUS_EMPTY; // 无需上传
                return result;
            }

            FormBody.Builder builder = new FormBody.Builder();
            AppProductManager product = AppProductManager.getInstance(appContext);
            // questionId, chapterId and resourceVersion are sent as the constant "-1". The log
            // text goes in advice behind an "App日志:" prefix.
            builder.add("username", UserInfoManager.getInstance(appContext).getUsername())
                    .add("questionId", String.valueOf(-1))
                    .add("advice", "App日志:" + logText)
                    .add("chapterId", String.valueOf(-1))
                    .add("productType", product.getProduct().getProductType())
                    .add("resourceVersion", String.valueOf(-1));
            // The callback turns a response the parser accepts into true. A null or false result
            // from parse leaves result at STATUS_ERROR.
            Boolean isResponseSuccess = JsonResponseParser.parse(NetUtil.getInstance()
                    .post(ApiUrls.FEEDBACK_URL, builder.build()), new JsonResponseParser
                    .ResponseCallback<Boolean>() {
                @Override
                public Boolean onSuccess(String jsonResponse) {
                    return true;
                }
            });
            if (isResponseSuccess != null && isResponseSuccess) {
                result = UploadStatus.STATUS_UPLOADED;
            }
        } catch (Exception e) {
            // Any exception thrown while reading, posting or parsing is logged and becomes
            // STATUS_ERROR, so execute itself does not throw it.
            result = UploadStatus.STATUS_ERROR;
            AppLog.error(TAG, e);
        }
        return result;
    }

    // 删除所有崩溃日志文件
    private void deleteCrashFiles() {
        File crashFileDir = crashFileStore.getCrashDir();
        if (!crashFileDir.exists()) {
            return;
        }
        File[] crashFiles = crashFileDir.listFiles();
        if (crashFiles != null && crashFiles.length != 0) {
            for (File crashFile : crashFiles) {
                crashFile.delete();
            }
        }
    }

    // 按修改时间从新到旧读取崩溃日志
    private String readCrashFilesLog() {
        File crashFileDir = crashFileStore.getCrashDir();
        File[] crashFiles;
        if (!crashFileDir.exists()) {
            return null;
        }
        crashFiles = crashFileDir.listFiles();
        if (crashFiles == null || crashFiles.length == 0) {
            return null;
        }
        List<File> crashFileList = Arrays.asList(crashFiles);
        // 时间从大到小排序
        Collections.sort(crashFileList, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                long diff = lhs.lastModified() - rhs.lastModified();
                if (diff == 0) {
                    return 0;
                }
                if (diff > 0) {
                    return -1;
                }
                return 1;
            }
        });

        List<File> readList = crashFileList.size() > 4 ? crashFileList.subList(0, 3) : crashFileList;

        StringBuilder logTextBuilder = new StringBuilder();

        for (File crashFile : readList) {
            logTextBuilder.append("Crash: " + crashFile.getName());
            try {
                logTextBuilder.append(StreamUtils.readString(new FileInputStream(crashFile)));
                logTextBuilder.append("{======================我是分割线=================== }\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logTextBuilder.toString();
    }

    /**
     * 读取最新的日志文件
     *
     * @return 日志的内容
     */
    private String readLatestLogFile() {
        // Both a null from the finder and a file that no longer exists give null, which execute
        // treats as nothing to upload.
        File latestLogFile = LatestLogFinder.latestLogFile(appContext);
        if (latestLogFile == null) {
            return null;
        }

        if (!latestLogFile.exists()) {
            return null;
        }


        StringBuilder logTextBuilder = new StringBuilder();
        // The file name leads the text on its own line; for example, a file named app.log gives
        // "app.log\n" followed by its content.
        logTextBuilder.append(latestLogFile.getName()).append("\n");
        try {
            // A read failure is only printed, so the method still returns the name line. That text
            // is not empty, so execute then uploads just the name.
            logTextBuilder.append(StreamUtils.readString(new FileInputStream(latestLogFile)));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return logTextBuilder.toString();
    }


}
