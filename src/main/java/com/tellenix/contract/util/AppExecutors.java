/*
 * Holds process-wide static executors: a disk executor that runs tasks one at a time, a
 * four-thread network pool, an unbounded cached pool, and a main-thread executor that posts to a
 * shared main-looper Handler. The test setters can swap the disk, network and main-thread
 * executors; the cached pool and the Handler cannot be replaced.
 */
package com.tellenix.contract.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程池工具类
 * <p>
 * 提供 磁盘任务（disk I/O任务），网络任务（network任务），缓存线程池和主线程任务（main/UI thread task）
 * 的Executor。
 * </p>
 */
public class AppExecutors {
    private static final int THREAD_COUNT = 4;

    private static Executor diskIO = new DiskIOThreadExecutor();

    private static Executor networkIO = Executors.newFixedThreadPool(THREAD_COUNT);

    private static Executor cached = Executors.newCachedThreadPool();

    /**
     * The executor is built before MAIN_THREAD_HANDLER is assigned, but it reads the handler only
     * when execute runs, which is after class initialisation has finished.
     */
    private static Executor mainThread = new MainThreadExecutor();
    private static final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    public static Executor cache() {
        return cached;
    }

    /**
     * A thread with no Looper has a null myLooper(), so it also fails the check and throws.
     */
    public static void checkMainThread() throws NotOnMainThreadException {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new NotOnMainThreadException();
        }
    }

    public static Executor diskIO() {
        return diskIO;
    }

    /**
     * 不在主线程时抛出的异常
     */
    public static class NotOnMainThreadException extends RuntimeException {
    }

    public static Handler mainHandler() {
        return MAIN_THREAD_HANDLER;
    }

    public static Executor mainThread() {
        return mainThread;
    }

    public static Executor networkIO() {
        return networkIO;
    }

    @VisibleForTesting
    public static void setDiskIO(Executor diskIO) {
        AppExecutors.diskIO = diskIO;
    }

    @VisibleForTesting
    public static void setMainThread(Executor mainThread) {
        AppExecutors.mainThread = mainThread;
    }

    @VisibleForTesting
    public static void setNetworkIO(Executor networkIO) {
        AppExecutors.networkIO = networkIO;
    }

    private static class MainThreadExecutor implements Executor {
        @Override
        public void execute(@NonNull Runnable command) {
            MAIN_THREAD_HANDLER.post(command);
        }
    }

}
