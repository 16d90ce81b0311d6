package com.norrato.util;

/** Short logging calls, written through AppLog. */
public final class Logger {
    private Logger() {}

    public static void debug(String message) {
        AppLog.log(null, message);
    }

    public static void debug(String tag, Object message) {
        AppLog.log(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        AppLog.info(tag, message);
    }

    public static void error(String tag, Throwable throwable) {
        AppLog.error(tag, throwable);
    }
}
