/*
 * Reads and writes player settings as static calls on one private SharedPreferences file. Each
 * getter returns a fixed default when its key was never written, so a fresh install plays at speed
 * 1.0 with auto-next and subtitles on, hardware decoding, and VOD definition index 0. Setters use
 * apply(), which updates the in-memory copy at once and writes to disk in the background, so a
 * getter called right after sees the new value.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerConfig {

  private final static String KEY_AUTO_PLAY_NEXT = "auto_play_next";

  private final static String KEY_VIDEO_SOURCE_INDEX = "video_source_index";

  private final static String KEY_VOD_DEFINITION_INDEX = "vod_definition_index";

  private final static String KEY_RECORD_DEFINITION_INDEX = "record_definition_index";

  /**
   * Values for setPlayerPlayType; PlayerEventHandler stores PLAY_TYPE_ONLINE before non-audio
   * playback.
   */
  public final static int PLAY_TYPE_ONLINE = 0;

  public final static int PLAY_TYPE_LOCAL = 1;

  public final static int SOURCE_ONLINE = 0;

  public final static int SOURCE_LOCAL = 1;

  /**
   * The stored key string must stay exactly as written; any change orphans values already saved
   * under it.
   */
  private final static String KEY_PLAYER_PLAY_TYPE = "Player_paly_type";

  private final static String KEY_SOFTWARE_DECODE = "software_decode";

  private final static String KEY_PLAY_BACK_SPEED = "play_back_speed";
  private final static String KEY_SUBTITLE = "subtitle";
  private final static String KEY_DANMU = "danmu";

  /**
   * Also the preferences file name, so renaming it starts from empty settings.
   */
  private final static String PREFERENCES_NAME = "oblelio.android.cvplayer.Config";

  public static boolean isAutoPlayNext(Context context) {
    return getPreferences(context).getBoolean(KEY_AUTO_PLAY_NEXT, true);
  }

  public static float getPlayBackSpeed(Context context) {
    return getPreferences(context).getFloat(KEY_PLAY_BACK_SPEED, 1.0f);
  }

  public static int getVideoSourceIndex(Context context) {
    return 0;
  }

  private static SharedPreferences getPreferences(Context context) {
    // Android caches the instance per file name within a process, so calling this for every access
    // is cheap.
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  public static boolean isSubtitleEnabled(Context context) {
    return getPreferences(context).getBoolean(KEY_SUBTITLE, true);
  }

  /**
   * PlayerEventHandler reads this when it builds an online source URI, so a change applies to the
   * next item loaded.
   */
  public static int getVodDefinitionIndex(Context context) {
    return getPreferences(context).getInt(KEY_VOD_DEFINITION_INDEX, 0);
  }

  public static void setAutoPlayNext(Context context, boolean autoPlayNext) {
    getPreferences(context).edit().putBoolean(KEY_AUTO_PLAY_NEXT, autoPlayNext).apply();
  }

  public static void setPlayBackSpeed(Context context, float speed) {
    // No range check; values outside sendSpeed's 0.5 to 2 hint are stored as given.
    getPreferences(context).edit().putFloat(KEY_PLAY_BACK_SPEED, speed).apply();
  }

  public static void setPlayerPlayType(Context context, int playType) {
    getPreferences(context).edit().putInt(KEY_PLAYER_PLAY_TYPE, playType).apply();
  }

  public static void setSoftwareDecode(Context context, boolean softwareDecode) {
    getPreferences(context).edit().putBoolean(KEY_SOFTWARE_DECODE, softwareDecode).apply();
  }

  public static void setSubtitleEnabled(Context context, boolean enabled) {
    getPreferences(context).edit().putBoolean(KEY_SUBTITLE, enabled).apply();
  }

  public static void setVodDefinitionIndex(Context context, int definitionIndex) {
    getPreferences(context).edit().putInt(KEY_VOD_DEFINITION_INDEX, definitionIndex).apply();
  }

  public static boolean isSoftwareDecode(Context context) {
    return getPreferences(context).getBoolean(KEY_SOFTWARE_DECODE, false);
  }
}
