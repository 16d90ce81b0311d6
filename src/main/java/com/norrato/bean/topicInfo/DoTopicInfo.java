/*
 * Holds the progress and result counts of one test run and round-trips through Gson JSON. The
 * run's clock starts at construction: obtainRemainTime subtracts the time since beginTime from
 * limitDuration, and calcIsTimeOut tests whether that is zero or less. calcTopicCountInfo and the
 * static calcWrongQuestionIds derive counts and wrong-answer IDs from a list of topic entities.
 * The alternate serialized names let older keys such as testId, chapterId, startTime and
 * mHasSubmit still fill the fields, while the transient topicMode is never written or read.
 */
package com.norrato.bean.topicInfo;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.norrato.topic.TopicEntity;
import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.util.ListUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前的考试进度信息
 */
@Deprecated
@Keep
public final class DoTopicInfo implements Serializable {
    private long endTime;
    private long mElapsedTime;
    private int mPosition;
    @SerializedName("correctCount")
    private int mCorrectCount;
    private int mNotAnswerCount;
    private int mCollectionCount;
    private int mTopicCount;

    @SerializedName(value = "id", alternate = {"testId", "chapterId"})
    private final String id;
    @SerializedName(value = "hasSubmit", alternate = {"mHasSubmit"})
    private boolean hasSubmit;

    /**
     * 标准时间的毫秒数
     */
    @SerializedName(value = "beginTime", alternate = {"startTime"})
    public long beginTime;
    /**
     * 考试限制时间（毫秒）
     */
    private long limitDuration;
    /**
     * Transient, so toString omits it and objectFromData leaves it null; it has to be set again
     * after deserializing.
     */
    private transient DoTopicInfoSerializeType topicMode;
    /**
     * 考试标题（也可用于显示考试的类型）
     */
    private String chapterName;
    private String courseName;
    /**
     * 扩展数据
     */
    private String extraData;

    /**
     * beginTime starts at the moment of construction; the id is final and cannot change
     * afterwards.
     */
    public DoTopicInfo(String id) {
        this.id = id;
        beginTime = System.currentTimeMillis();
    }

    /**
     * 计算剩余的时间
     */
    public long obtainRemainTime() {
        // Example: limitDuration 600000 and a begin 450000 ms ago give 150000 remaining; with
        // limitDuration left at 0 the result is never positive, so calcIsTimeOut reports true.
        long l = System.currentTimeMillis() - beginTime;
        return limitDuration - l;
    }

    /**
     * 判断考试是否超时
     */
    public boolean calcIsTimeOut() {
        return obtainRemainTime() <= 0;
    }


    public static String calcWrongQuestionIds(List<TopicEntity> TopicEntities) {
        List<Integer> newArrayList = new ArrayList<>();
        if (!ListUtils.isEmpty(TopicEntities)) {
            for (TopicEntity TopicEntity : TopicEntities) {

                // Only judgeable topics with a non-empty answer count; an answer is wrong when its
                // text differs from the right answer in any way.
                if (TopicEntity.isEnableJudgeType() && !TextUtils.isEmpty(TopicEntity.getUserAnswer())) {
                    // 该题练习过......
                    String userAnswer = TopicEntity.getUserAnswer();
                    String rightAnswer = TopicEntity.getRightAnswer();
                    if (!TextUtils.equals(userAnswer, rightAnswer)) {
                        newArrayList.add(TopicEntity.getQuestionId());
                    }
                }
            }
        }
        // Example: wrong questions 12 and 40 give "12,40"; with none the result is an empty
        // string.
        return StringUtils.join(newArrayList, ",");
    }

    public static DoTopicInfo objectFromData(String data) {
        return new Gson().fromJson(data, DoTopicInfo.class);
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String couseName) {
        this.courseName = couseName;
    }

    public long getElapsedTime() {
        return mElapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.mElapsedTime = elapsedTime;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Returns this so calls can be chained.
     */
    public DoTopicInfo setPosition(int position) {
        this.mPosition = position;
        return this;
    }

    public void setTopicMode(DoTopicInfoSerializeType topicMode) {
        this.topicMode = topicMode;
    }

    /**
     * @return 考试标题（也可用于显示考试的类型）
     */
    public String getChapterName() {
        return chapterName;
    }

    public void setLimitDuration(long limitDuration) {
        this.limitDuration = limitDuration;
    }

    public DoTopicInfoSerializeType getTopicMode() {
        return topicMode;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    @Nullable
    public String getId() {
        return id;
    }

    /**
     * 考试限制时间（毫秒）
     */
    public long getLimitDuration() {
        return limitDuration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The score is the plain correct-answer count.
     */
    public int getScore() {
        return mCorrectCount;
    }

    public int getNotAnswerCount() {
        return mNotAnswerCount;
    }

    public void setNotAnswerCount(int notAnswerCount) {
        this.mNotAnswerCount = notAnswerCount;
    }

    public int getCorrectCount() {
        return mCorrectCount;
    }

    public void setCorrectCount(int correctCount) {
        this.mCorrectCount = correctCount;
    }

    public int getCollectionCount() {
        return mCollectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.mCollectionCount = collectionCount;
    }

    /**
     * 标准时间的毫秒数
     */
    public long getBeginTime() {
        return beginTime;
    }

    public boolean isHasSubmit() {
        return hasSubmit;
    }

    public void setHasSubmit(boolean hasSubmit) {
        this.hasSubmit = hasSubmit;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * 计算题目的统计信息
     */
    public void calcTopicCountInfo(List<TopicEntity> topos) {

        // An empty list leaves every counter as it was; otherwise all four counters are rebuilt
        // from scratch.
        if (!ListUtils.isEmpty(topos)) {
            mTopicCount = topos.size();
            mCorrectCount = 0;
            mNotAnswerCount = 0;
            mCollectionCount = 0;
            for (TopicEntity topic : topos) {
                // Favorites are counted independently of whether or how the topic was answered.
                if (topic.isMyFavorite()) {
                    mCollectionCount++;
                }
                // An unanswered topic counts as not answered only when it is judgeable; an
                // unanswered non-judgeable topic goes on to the isAnswerCorrect(true) check
                // instead.
                if (TextUtils.isEmpty(topic.getUserAnswer()) && topic.isEnableJudgeType()) {
                    /* 未作答 */
                    mNotAnswerCount++;
                } else if (topic.isAnswerCorrect(true)) {
                    mCorrectCount++;
                }
            }
        }
    }

    public int getTopicCount() {
        return mTopicCount;
    }

    public void setTopicCount(int topicCount) {
        this.mTopicCount = topicCount;
    }

    /**
     * 全部清除，等待下一次考试
     */
    public void reset() {
        // Clears counters, position, timing and the submit flag for the next run, keeping id,
        // limitDuration, names, extraData, endTime and the collection count. beginTime becomes 0,
        // so it has to be set again before obtainRemainTime means anything.
        mCorrectCount = 0;
        mNotAnswerCount = 0;
        mPosition = 0;
        mTopicCount = 0;
        mCorrectCount = 0;
        beginTime = 0;
        mElapsedTime = 0;
        hasSubmit = false;
    }

    /**
     * @return 扩展数据
     */
    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    @Override
    public String toString() {
        // Serializes every non-transient field into the JSON form that objectFromData reads back.
        return new Gson().toJson(this);
    }
}
