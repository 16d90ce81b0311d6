package com.norrato.util;

import timber.log.Timber;

/** Tagged logging through Timber; debug-level lines are written only after setDebug(true). */
public final class AppLog {
    private static boolean debug;

    private AppLog() {}

    public static void setDebug(boolean debug) {
        AppLog.debug = debug;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Timber.tag(tag).d(message);
        }
    }

    public static void logTagged(String tag, String message) {
        log(tag, message);
    }

    public static void logMessage(Class<?> clazz, String message) {
        log(clazz.getSimpleName(), message);
    }

    public static void d(Class<?> clazz, Throwable throwable) {
        if (debug) {
            Timber.tag(clazz.getSimpleName()).d(throwable);
        }
    }

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    public static void error(String tag, Throwable throwable) {
        Timber.tag(tag).e(throwable);
    }

    public static void logError(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void error(Class<?> clazz, Throwable throwable) {
        error(clazz.getSimpleName(), throwable);
    }

    public static void logClassError(Class<?> clazz, Throwable throwable) {
        error(clazz, throwable);
    }

    public static void logException(Class<?> clazz, Throwable throwable) {
        error(clazz, throwable);
    }
}
