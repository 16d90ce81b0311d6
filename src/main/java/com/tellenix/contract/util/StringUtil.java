/*
 * Static text helpers: empty-aware defaults, coloured spans, compact count and duration
 * formatting, and an 11-digit mobile-number check. The duration formatters differ: formatTime and
 * formatTime2 take milliseconds and hide hours when they are zero, formatTimeToHMS always shows
 * hours, and formatTimeToMS wraps at an hour.
 */
package com.tellenix.contract.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import util.Preconditions;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String相关辅助工具类
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public class StringUtil {


    /**
     * Null and empty both take the default; a blank string such as a single space is kept.
     */
    public static String defaultIfEmpty(String source, String defaultStr) {
        return isEmpty(source) ? defaultStr : source;
    }


    /**
     * 染色string时使用,dye - (染色)
     */
    public static SpannableString dye(Context context, CharSequence content, @ColorRes int colorID) {
        return dye(content, context.getResources().getColor(colorID));
    }

    /**
     * 染色string时使用,dye - (染色)
     */
    public static SpannableString dye(CharSequence content, @ColorInt int color) {
        // Null or empty content becomes an empty span, so the colour covers the range 0 to 0.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, content.length(), 33);
        return spannableString;
    }


    /**
     * 格式化超过1000的数字
     */
    public static String formatNumberByChinese(int number) {
        // Integer division truncates: 12345 gives 1万, 2500 gives 2千, and 999 is returned as is.
        if (number >= 10000) {
            return number / 10000 + "万";
        } else if (number >= 1000) {
            return number / 1000 + "千";
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * 格式化要显示的时间
     */
    public static String formatTime(long timeByMillis) {
        // Milliseconds below a second are dropped, e.g. 3,725,000 ms is 3725 s, split into 1 h, 2
        // min and 5 s, which prints as 01:02:05; 125,000 ms prints as 02:05.
        int totalSecond = (int) (timeByMillis / 1000);
        int second = totalSecond % 60;
        int minute = totalSecond / 60 % 60;
        int hours = totalSecond / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    /**
     * 格式化要显示的时间  显示时分秒都用'隔开
     */
    public static String formatTime2(long timeByMillis) {
        // Same split as formatTime with apostrophes as separators, e.g. 125,000 ms prints as
        // 02'05.
        int totalSecond = (int) (timeByMillis / 1000);
        int second = totalSecond % 60;
        int minute = totalSecond / 60 % 60;
        int hours = totalSecond / 3600;
        if (hours > 0) {
            return String.format("%02d'%02d'%02d", hours, minute, second);
        } else {
            return String.format("%02d'%02d", minute, second);
        }
    }

    /**
     * 格式化为 时:分:秒
     *
     * @param unit       时间单位
     * @param time       时长
     * @return 格式化后字符串
     */
    public static String formatTimeToHMS(@NonNull TimeUnit unit, long time) {
        // Sub-second parts are dropped by toSeconds, e.g. 3725 s gives 1 h, and the remaining 125
        // s give 2 min and 5 s, printed as 01:02:05. Hours of 100 or more print with all their
        // digits.
        long seconds = unit.toSeconds(time);
        long hour = seconds / 3600;
        seconds -= hour * 3600; //获取剩余的，不满1小时的秒数
        long minute = seconds / 60;
        seconds -= minute * 60; //获取剩余的，不满1分钟的秒数

        String ret = "";
        ret += (hour < 10) ? ("" + "0") : ("" + "");
        ret += hour + ":";
        ret += (minute < 10) ? "0" : "";
        ret += minute + ":";
        ret += (seconds < 10) ? "0" : "";
        ret += seconds;
        return ret;
    }

    public static String formatTimeToMS(@NonNull TimeUnit unit, long time) {
        // time is converted to milliseconds and formatted in UTC, so an hour
        // or more wraps, e.g. 65 min shows 05:00.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(unit.toMillis(time));
    }


    /**
     * @param str string
     * @return if return null or "", isEmpty return true ...
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Matches exactly 11 digits starting with 1; spaces, a plus sign or a country code make the
     * match fail.
     */
    public static boolean isPhoneNum(String phoneNum) {
        Preconditions.checkNotNull(phoneNum);
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }


}
