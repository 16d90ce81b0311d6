package com.norrato.util;

import java.util.Map;

/** Analytics events; each one is written to the log with its attributes. */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {}

    public static void track(String eventId, Map<String, Object> attributes) {
        AppLog.info(TAG, eventId + " " + attributes);
    }
}
