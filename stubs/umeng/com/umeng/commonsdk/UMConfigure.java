// Stand-in for Umeng's common SDK configuration (com.umeng.commonsdk.UMConfigure), which no registry
// here serves. It keeps what the app hands it (keys, channel, flags) in memory so a test can read it.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean logEnabled;
    private static volatile boolean processEvent;
    private static volatile boolean preInitialized;
    private static volatile boolean initialized;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;
    private static volatile String pushSecret;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitialized = true;
    }

    public static void init(Context context, String key, String channelName, int type, String secret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
        initialized = true;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    /** The device id (the ANDROID_ID setting) and the mac address, which the JVM doesn't have. */
    public static String[] getTestDeviceInfo(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new String[]{deviceId == null ? "" : deviceId, ""};
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static boolean isProcessEvent() {
        return processEvent;
    }

    public static boolean isPreInitialized() {
        return preInitialized;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static String getPushSecret() {
        return pushSecret;
    }
}
