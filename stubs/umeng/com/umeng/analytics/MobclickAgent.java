// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry here serves.
// It records what the app reports (page mode, sign-ins, process kills) in memory so a test can read it.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile PageMode pageMode;
    private static volatile String signedInProvider;
    private static volatile String signedInId;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
        EVENTS.add("pageMode:" + mode);
    }

    public static void onProfileSignIn(String id) {
        onProfileSignIn(null, id);
    }

    public static void onProfileSignIn(String provider, String id) {
        signedInProvider = provider;
        signedInId = id;
        EVENTS.add("signIn:" + provider + ":" + id);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        EVENTS.add("event:" + eventId + ":" + new java.util.TreeMap<>(properties));
    }

    public static void onKillProcess(Context context) {
        EVENTS.add("killProcess");
    }

    public static PageMode getPageMode() {
        return pageMode;
    }

    public static String getSignedInProvider() {
        return signedInProvider;
    }

    public static String getSignedInId() {
        return signedInId;
    }

    /** What was reported so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
