package storekeys;

/**
 * Values are the key strings themselves. When renaming a constant, keep its value, or anything
 * stored under the old string is no longer found.
 */
public interface PreferenceKeys {
    /** 是否开启夜间模式 */
    String KEY_NIGHT_MODE_OPEN = "isNightModeOpen";

    /** 是否开启全屏模式 */
    String KEY_FULL_SCREEN_OPEN = "isFullScreenOpen";

    /** 存放用户头像URL的地址 */
    String KEY_USER_ICON_URL = "UserIconUrl";

    String KEY_SERVER_IP = "ServerIp";

    String KEY_CHECK_RESOURCE_LAST_TIME = "CheckResourceLastTime";

    String KEY_JOIN_QGROUP = "JoinQGroup";

    /** 存放上一次的启动数据 */
    String KEY_LAST_LAUNCHER_DATA = "LastLauncherData";

    String KEY_SHARE2_UNLOCK_COUNT = "Share2Unlockcount";

    // 存放用户信息的key
    String KEY_USER_INFO = "UserInfo";

    String KEY_TOPIC_SKIN_MODE = "TopicSkinMode";

    /** 友盟推送相关 */
    String KEY_UMENG_PUSH_CHANNEL_ID = "UmengPushChannelId";

    String KEY_EVER_STAR_ZIP_DOWNLOAD_FINISH = "EverStarZipDownloadFinish";

    String KEY_SYNC_CLOUD = "sync_cloud";
    /** 记录应用最后一次崩溃的时间 */
    String KEY_LAST_CRASH_TIME = "last_carsh_time";

    /**
     * The value's spelling differs from the constant name. The value is what counts, so keep it as
     * written.
     */
    String KEY_DAILY_TRAINING_REMIND_RULES_ALWAYS = "DailyTraningRemindRulesAlways";

    String KEY_LAUNCHER_AD = "launcher_ad";

    /**
     * The value ends in "1" while its neighbours do not. Keep it exactly.
     */
    String KEY_REMIND_COURSEMAP_DIALOG_SHOWN = "remind_coursemap_dialog_has_show1";
    String KEY_REMIND_LIVE_DIALOG_SHOWN = "remind_live_dialog_has_show";
    String KEY_REMIND_CIRCLE_DIALOG_SHOWN = "remind_circle_dialog_has_show";

    @Deprecated
    String KEY_USE_MAC_ADDRESS_AS_DEVICE_ID = "USE_MAC_ADDRESS_AS_DEVICE_ID";

    String KEY_SYNC_VIDEO_PLAY_INFO_TIMESTAMP = "SyncVideoPlayInfoTimeStamp";
}
