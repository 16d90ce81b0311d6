/*
 * Holds one user's progress through a chapter or test set (counts, position, timing and submit
 * flag) and converts it to and from JSON with Gson. The SerializedName alternates let
 * objectFromData read an id written as testId or chapterId, beginTime written as startTime, and
 * hasSubmit written as mHasSubmit. topicMode is transient, so neither Gson nor Java serialization
 * stores it. Remaining time is worked out from beginTime and limitDuration against the current
 * clock.
 */
package com.norrato.DBdefine;

import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.topic.TopicDesc;
import com.norrato.util.ListUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 做题信息
 */
@Deprecated
@Keep
public final class DoTopicInfo implements Serializable {
    /**
     * Written to JSON as "correctCount"; the other m-prefixed fields keep their field names as
     * keys. getScore also returns this value.
     */
    @SerializedName("correctCount")
    private int mCorrectCount;// 正确数量
    private int mNotAnswerCount;// 未回答的个数
    private int mPosition;
    private int mTopicCount;// 题目数量
    private long mElapsedTime;   //已用时间

    /**
     * 章节或题集名称
     */
    private String chapterName;
    /**
     * 题集id
     */
    @SerializedName(alternate = {"testId", "chapterId"}, value = "id")
    private final String id;
    /**
     * Public because fromEntity assigns it directly; the constructor sets it to the current time
     * and reset sets it to 0.
     */
    @SerializedName(alternate = "startTime", value = "beginTime")
    public long beginTime;//考试开始时间
    /**
     * 题集限时时间
     */
    private long limitDuration;
    private long endTime;//考试结束时间
    private String extraData;//题集扩展字段
    private String courseName;    //考试科目名字

    @SerializedName(alternate = "mHasSubmit", value = "hasSubmit")
    private boolean hasSubmit;//是否已经交卷

    /**
     * Filled in by DoTopicInfoStoreImpl.fromEntity from the stored row; it is never written to
     * JSON.
     */
    private transient DoTopicInfoSerializeType topicMode;

    public DoTopicInfo(String id) {
        this.id = id;
        this.beginTime = System.currentTimeMillis();
    }

    public static DoTopicInfo objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, DoTopicInfo.class);
    }

    /**
     * 计算时间是否已经用完
     */
    public boolean calcIsTimeOut() {
        // Example: with limitDuration 0, the remaining time is zero or negative as soon as
        // beginTime is set, so this returns true.
        return obtainRemainTime() <= 0L;
    }

    /**
     * 统计题目数量、正确数量和未作答数量
     */
    public void calcTopicCountInfo(List<TopicDesc> topicList) {
        // A null or empty list returns early and leaves the earlier counts untouched.
        if (ListUtils.isEmpty(topicList)) {
            return;
        }
        mTopicCount = topicList.size();
        mCorrectCount = 0;
        mNotAnswerCount = 0;

        for (TopicDesc topicDesc : topicList) {
            // A blank answer counts as unanswered only when judging is enabled for that topic;
            // otherwise it goes to the correctness check. Example: 10 topics, 3 blank and
            // judgeable, 5 correct gives 10, 3 and 5, and the other 2 are counted in neither.
            if (TextUtils.isEmpty(topicDesc.getAnsow()) && topicDesc.isEnableJudgeType()) {
                mNotAnswerCount++;

            } else if (topicDesc.isAnswerCorrect(true)) {
                mCorrectCount++;
            }
        }
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getCorrectCount() {
        return mCorrectCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public long getElapsedTime() {
        return mElapsedTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getExtraData() {
        return extraData;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public long getLimitDuration() {
        return limitDuration;
    }

    public int getNotAnswerCount() {
        return mNotAnswerCount;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getScore() {
        return mCorrectCount;
    }

    public int getTopicCount() {
        return mTopicCount;
    }

    public DoTopicInfoSerializeType getTopicMode() {
        return topicMode;
    }

    public boolean isHasSubmit() {
        return hasSubmit;
    }

    /**
     * 查询考试剩余时间
     *
     * @return 剩余时间，不大于0表示已经超时了
     */
    public long obtainRemainTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a 60000 ms limit begun 45000 ms ago leaves 15000 ms.
        return limitDuration - (currentTimeMillis - beginTime);
    }

    /**
     * Leaves the id, names, limitDuration, endTime, extraData and topicMode as they are. With
     * beginTime at 0, obtainRemainTime subtracts the whole epoch time, so calcIsTimeOut returns
     * true for any realistic limit.
     */
    public void reset() {
        mCorrectCount = 0;
        mNotAnswerCount = 0;
        mPosition = 0;
        mTopicCount = 0;
        beginTime = 0L;
        mElapsedTime = 0L;
        hasSubmit = false;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCorrectCount(int correctCount) {
        mCorrectCount = correctCount;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setElapsedTime(long elapsedTime) {
        mElapsedTime = elapsedTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setHasSubmit(boolean hasSubmit) {
        this.hasSubmit = hasSubmit;
    }

    public void setLimitDuration(long limitDuration) {
        this.limitDuration = limitDuration;
    }

    public void setNotAnswerCount(int unAnswerCount) {
        mNotAnswerCount = unAnswerCount;
    }

    /**
     * Returns this so the call can be chained.
     */
    public DoTopicInfo setPosition(int position) {
        mPosition = position;
        return this;
    }

    public void setTopicCount(int topicCount) {
        mTopicCount = topicCount;
    }

    public void setTopicMode(DoTopicInfoSerializeType doTopicInfoSerializeType) {
        this.topicMode = doTopicInfoSerializeType;
    }

    @Override
    public String toString() {
        // The JSON leaves out the transient topicMode.
        return new Gson().toJson(this);
    }
}
