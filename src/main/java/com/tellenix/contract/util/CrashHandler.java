/*
 * Installs a process-wide uncaught-exception handler that writes a crash report to a log
 * directory, may schedule a relaunch, and then ends the process. getInstance builds one shared
 * object on the main thread, and its constructor starts tracking activities and spawns a thread
 * that purges old logs. After start(), each uncaught exception runs handleException, which joins
 * version, Build fields and the stack trace, lets the ICrashCallback append text, saves the file
 * and decides on a restart. Then come the optional chained handler, finishing of tracked
 * activities and exit. The chained handler is read at crash time, so setExceptionHandler works
 * before or after start.
 */
package com.tellenix.contract.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import util.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 全局未捕获异常处理：保存崩溃日志并重启应用
 */

public class CrashHandler {
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashHandler instance;
    private final Context context;
    private final ICrashCallback iConfig;
    /**
     * Formats the minute-level part of crash file names.
     */
    private final DateFormat formatter = new SimpleDateFormat("yyMMdd_HH:mm", Locale.getDefault());
    private static final String TAG = "crash_handler";
    /**
     * Optional handler run after the crash is saved; null means none.
     */
    private Thread.UncaughtExceptionHandler exceptionHandler;
    /**
     * Records created activities so they can be finished before the process exits.
     */
    private final ActivityManager activityManager = new ActivityManager();


    private CrashHandler(Context context, ICrashCallback iConfig) {
        // Stores the application context, which lives as long as the process.
        this.context = context.getApplicationContext();
        this.iConfig = iConfig;
        Preconditions.checkNotNull(iConfig);
        // Construction is limited to the main thread; any other thread gets a RuntimeException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("must be main thread");
        }

        //noinspection ConstantConditions
        ((Application) context).registerActivityLifecycleCallbacks(activityManager);
        // Cleanup runs on its own thread, so construction does not wait for file deletion.
        clearUseLessLogFile();
    }


    /**
     * 清除无用的日志文件
     */
    private void clearUseLessLogFile() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File[] files = iConfig.getCrashLogDir().listFiles();
                    // Cleanup runs only when the directory holds two or more entries; a single log
                    // is kept whatever its age.
                    if (files != null && files.length > 1) {
                        for (File file : files) {
                            // Age is measured from last modification, e.g. a file last written 4
                            // days ago exceeds the 3-day limit and is deleted.
                            if (System.currentTimeMillis() - file.lastModified() > TimeUnit.DAYS.toMillis(3)) {
                                // 超过三天，删除
                                file.delete();
                                Log.i(TAG, "日志文件超过三天被删除:" + file.getName());
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Report layout: package and version lines, then model, SDK and release, then each Build field
     * as name=value, then the full stack trace.
     */
    private String getCrashLog(Throwable ex) {
        String versionString = getVersionInfo();
        String errorString = getErrorInfo(ex);
        StringBuilder message = new StringBuilder();
        String phone = getMobileInfo();
        String handsetInfo = getHandSetInfo();

        String termTypeString = "手机型号" + phone;
        message.append(versionString);
        message.append(handsetInfo + "\n");
        message.append(termTypeString + "\n");
        message.append(errorString);
        return message.toString();
    }


    /**
     * Renders the full stack trace, including causes, through a PrintWriter over a StringWriter.
     */
    private String getErrorInfo(Throwable ex) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        String result = writer.toString();
        return result;
    }

    private String getHandSetInfo() {
        String handSetInfo = "手机型号:" + Build.MODEL +
                ",SDK版本:" + Build.VERSION.SDK_INT +
                ",系统版本:" + Build.VERSION.RELEASE + ",";
        return handSetInfo;
    }


    /**
     * 获取 CrashHandler 实例 ,单例模式
     */
    public static CrashHandler getInstance(Context context, ICrashCallback iConfig) {
        // Double-checked locking: only the first call creates the object, and later calls return
        // it and ignore their context and callback arguments.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler(context, iConfig);
                }
            }
        }
        return instance;
    }


    private String getMobileInfo() {
        StringBuffer sb = new StringBuffer();
        try {
            // Reads every field declared on Build by reflection; the first field that throws ends
            // the loop, and the text gathered so far is still returned.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                sb.append(field.getName() + "=" + field.get(null).toString());
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private String getVersionInfo() {
        try {
            StringBuffer sb = new StringBuffer();
            // A missing version name prints as the text null; any exception or null package info
            // falls back to the unknown-version text.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                sb.append("软件包名: " + context.getPackageName()).append("\n");
                sb.append("\n");
                sb.append("versionName: " + versionName).append("\n");
                sb.append("versionCode: " + versionCode).append("\n");
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "版本号未知";
    }


    /**
     * 收集错误信息，交给回调补充后保存到文件，并按需重启应用
     *
     * @param ex 异常信息
     */
    private void handleException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        Log.e("crash", Log.getStackTraceString(ex));
        // The directory's modification time is read before the new log is written, because writing
        // refreshes it and the restart check would then always see a gap near zero.
        File file = iConfig.getCrashLogDir();
        long lastModified = file.lastModified();
        StringBuilder info = new StringBuilder(getCrashLog(ex));
        // The callback can append extra lines to the same builder before it is written.
        iConfig.handleCrashInfo(info);
        saveCrashInfo2File(info.toString(), iConfig.getCrashLogDir());
        restartApp(lastModified);
    }

    /**
     * 重启Application，距上次崩溃不足20秒时不重启
     */
    private void restartApp(long lastModified) {
        // The app relaunches only when more than 20 s have passed since the log directory last
        // changed, e.g. a crash 8 s after the previous log skips the restart, so a crash right at
        // launch does not loop.
        if ((System.currentTimeMillis() - lastModified) > 20 * 1000) {
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName())
                    .setAction(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);


            // FLAG_ONE_SHOT lets the pending intent fire once; the RTC alarm opens the launch
            // activity 5 s later, after start() has slept 1 s and exited.
            PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 5000, restartIntent);
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称，失败时返回null
     */
    private String saveCrashInfo2File(String message, File cacheDir) {
        String fileName;
        FileOutputStream fos = null;
        try {
            long timestamp = System.currentTimeMillis();
            String time = formatter.format(new Date());
            // The name is the minute stamp followed by the millisecond clock, so two crashes in
            // the same minute still get separate files.
            fileName = "crash_" + time + "_" + timestamp + ".log";
            File file = new File(cacheDir, fileName);
            File dir = file.getParentFile();
            // Creates the log directory on first use; if mkdirs fails, opening the stream throws
            // and the catch below handles it.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            fos = new FileOutputStream(file);
            fos.write(message.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stream is closed if it was opened, and null is returned instead of a
            // file name.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName;
    }


    /**
     * Supplied by the app; its directory is read both when purging old logs and on each crash.
     */
    public interface ICrashCallback {
        /**
         * 返回异常文件信息存放的缓存目录
         *
         * @return cache目录
         */
        File getCrashLogDir();

        /**
         * 返回额外的异常信息
         *
         * @param info 添加到的StringBuilder
         */
        void handleCrashInfo(StringBuilder info);
    }

    public CrashHandler setExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        return this;
    }

    public void start() {
        // Replaces the default handler for the whole process, so it runs for uncaught exceptions
        // on threads that have no handler of their own.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                handleException(thread, ex);
                // A failure inside the chained handler is caught, so the activities are still
                // finished and the process still exits.
                try {
                    if (exceptionHandler != null) {
                        exceptionHandler.uncaughtException(thread, ex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Finishes live activities, pauses 1 s and exits with status 1; any alarm set in
                // restartApp then relaunches the app.
                activityManager.finishAll();
                SystemClock.sleep(1000);
                System.exit(1);
            }
        });
    }

    /**
     * Lifecycle callback that records each created activity through a WeakReference, so tracking
     * alone does not keep an activity in memory; the other callbacks do nothing.
     */
    private static class ActivityManager implements Application.ActivityLifecycleCallbacks {
        private final List<WeakReference<Activity>> activityList =
                Collections.synchronizedList(new ArrayList<WeakReference<Activity>>());

        public void finishAll() {
            Iterator<WeakReference<Activity>> iterator = activityList.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                // Skips activities already collected or already finishing; finishAffinity also
                // closes the activities below it in the same task.
                if (next.get() != null && !next.get().isFinishing()) {

                    ActivityCompat.finishAffinity(next.get());
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityList.add(new WeakReference<>(activity));

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
