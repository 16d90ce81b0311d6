package com.norrato.util;

import appcontext.AppContextHolder;

/** Time display; see AppContextHolder.formatTime. */
public final class TimeUtils {
    private TimeUtils() {}

    /** A duration in seconds as mm:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(long seconds) {
        return AppContextHolder.formatTime(seconds);
    }
}
