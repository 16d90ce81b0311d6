/*
 * Keeps one submit id per chapter, both in memory and in SpUtils storage under a key built from
 * the chapter name and id. The in-memory value is checked first, and an empty string means no id.
 */
package com.tellenix.ixbebex.topic.modes;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.norrato.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class: ExamRecordManager
 * Info: 考试记录管理
 */
@Keep
public class ExamRecordManager {
    private final String KEY_SUBMIT_KEY = "submit_id";
    private final String chapterName;
    private final String chapterId;
    private volatile String submitId;

    public ExamRecordManager(String chapterName, String chapterId) {
        this.chapterName = chapterName;
        this.chapterId = chapterId;
    }

    /**
     * Eight digits of yyyyMMdd followed by the current millisecond timestamp.
     */
    private String createSubmitId() {
        long time = System.currentTimeMillis();
        String s = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(time));
        return s + time;
    }

    /**
     * Gives the form submit_id_<name>_<id>, so chapters with the same id but different names keep
     * separate ids.
     */
    private String getSubmitIdKey() {
        return KEY_SUBMIT_KEY + "_" + chapterName + "_" + chapterId;
    }

    /**
     * Empties both copies; getSubmitId then treats the empty value as absent.
     */
    public ExamRecordManager clearSubmitId() {
        submitId = "";
        SpUtils.putString(getSubmitIdKey(), "");
        return this;
    }

    /**
     * Order is memory, then storage, then a new id. A new id is not stored until saveSubmitId
     * runs.
     */
    public String getSubmitId() {
        if (TextUtils.isEmpty(submitId)) {
            submitId = SpUtils.getString(getSubmitIdKey(), "");
        }
        if (TextUtils.isEmpty(submitId)) {
            submitId = createSubmitId();
        }
        return submitId;
    }

    /**
     * Ignores any stored id and does not persist the new one.
     */
    public String resetSubmitId() {
        submitId = createSubmitId();
        return submitId;
    }

    public void saveSubmitId() {
        SpUtils.putString(getSubmitIdKey(), submitId);
    }
}
