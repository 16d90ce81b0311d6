/*
 * Models one exam question: its ids, chapter and test, answer options, correct answer, analysis,
 * media and the user's answer. Identity rests only on questionId and subQuestionId, which equals
 * and hashCode both use, so two entities for the same question compare equal whatever their other
 * fields hold. The user's answer is one string of option letters that addUserAnswer keeps sorted,
 * and isAnswerCorrect compares it with rightAnswer unless the UI type is analyze. The nested
 * TopicType enum maps a letter code to a question type.
 */
package com.norrato.topic;

import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

import util.StringUtils;

import com.norrato.bean.God;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Keep
public class TopicEntity extends God {

    /**
     * UI type values stored in mUiType; isEnableJudgeType treats every value except
     * TOPIC_UI_TYPE_ANALYZE as judged by comparing answers.
     */
    public static final int TOPIC_UI_TYPE_SINGLE = 0;
    public static final int TOPIC_UI_TYPE_MULTIPLE = 1;
    public static final int TOPIC_UI_TYPE_ANALYZE = 2;
    public static final int TOPIC_UI_TYPE_JUDGE = 3;

    /**
     * Has no members or retention settings, so tagging mUiType with it does not limit what
     * setUiType accepts.
     */
    public @interface UiType {
    }

    /**
     * Transient, so serializers that honour the keyword skip both the display flag and the
     * modified flag.
     */
    private transient boolean isShowAnswer;
    private transient boolean hasModify;
    /**
     * Fixed at construction; only the four-argument constructor also copies it into sortedIndex,
     * the other leaves sortedIndex at 0.
     */
    private final int index;

    // 顺序编号（答题顺序)，因为可以向对换题目顺序
    public int sortedIndex;

    /**
     * 题目真实标号，
     * 设计题目id和子题目id的原因是为了兼容试题库的套题方式，
     * 当一个问题为主题下的子问题的时候questionId = 主题id，subQuestionId=子问题id
     * 当一个问题并不属于任何主题时，subQuestionId=0,questionId=该问题的无顺序id
     */
    private int questionId;

    /**
     * 子问题id
     */
    private int subQuestionId;

    /**
     * 子问题在讨论下的顺序号，仅当subQuestionId>0时才有效
     */
    private int subQuestionIndex;

    /**
     * 某个主题讨论下的子问题个数，方便之后UI显示问题的时候，可以清除的知道
     * 还剩多少个问题没有回答，仅当subQuestionId>0时才有效
     */
    private int subQuestionCount;

    private int chapterId;

    private int testId;

    /**
     * 可以使用该值来表示不同的UI类型
     */
    @UiType
    private int mUiType;

    private String analysis;
    private String rightAnswer;

    /**
     * 原始的题目类型
     */
    private TopicType mOriginalTopicType;

    /**
     * Final and returned as-is by getOptions, so callers add options to this list directly.
     */
    private final List<String> options = new ArrayList<>();

    /**
     * 试题所属的大类，比如普通试题，例题试题，语音题
     * 的试题类型等等
     */
    private int MainTestItem;
    private String audioId;

    private String gifUrl;

    /**
     * 试题所属科目，如药师（中药学）等等
     */
    @Nullable
    private String commonSubject;

    /**
     * 试题所属的，所属层级的名称,如“基础知识”,”专业知识“
     */
    private String testSubject;

    /**
     * 用户答案
     */
    @Deprecated
    private String userAnswer;

    private String topicTypeDesc;

    // 某些额外的记录
    @Nullable
    public transient TopicExtension extension;

    /**
     * Final, so the list is changed in place rather than replaced, and transient keeps it out of
     * serialized output.
     */
    @Deprecated
    public final transient List<TopicEntity> groupTopicEntities = new ArrayList<>();

    /**
     * Leaves questionId and subQuestionId at 0, so any two entities built this way are equal until
     * their ids are set.
     */
    public TopicEntity(int index) {
        this.index = index;
    }

    public TopicEntity(int index, int questionId, int subQuestionId, TopicType topicType) {
        this.index = index;
        this.sortedIndex = index;
        this.questionId = questionId;
        this.subQuestionId = subQuestionId;
        this.mOriginalTopicType = topicType;
    }

    /**
     * Merges one option into the answer and keeps the letters sorted: with userAnswer "C", adding
     * "A" gives "CA" and then "AC"; adding "A" again returns early with nothing changed.
     */
    @Deprecated
    public void addUserAnswer(String option) {
        if (TextUtils.isEmpty(option)) {
            return;
        }
        if (!TextUtils.isEmpty(userAnswer)) {
            if (userAnswer.contains(option)) {
                return;
            } else {
                option = userAnswer + option;
            }
        }
        userAnswer = option;

        //排序
        char[] ans = userAnswer.toCharArray();
        // Sorts character by character, so a multi-letter option is split up: adding "BA" to an
        // empty answer gives "AB".
        Arrays.sort(ans);
        userAnswer = new String(ans);
        // Reached only when the answer changed; the empty and duplicate cases return before this.
        hasModify = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a TopicEntity.
        if (o == null || getClass() != o.getClass()) return false;

        TopicEntity that = (TopicEntity) o;

        return questionId == that.questionId && subQuestionId == that.subQuestionId;

    }


    public String getAnalysis() {
        return analysis;
    }

    public String getAudioId() {
        return audioId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getCommonSubject() {
        return commonSubject;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    /**
     * 该顺序号为试题所属的大类，比如普通试题、例题试题等
     * 的试题类型
     */
    @Deprecated
    public int getMainTestItem() {
        return MainTestItem;
    }

    public List<String> getOptions() {
        return options;
    }

    public TopicType getOriginalTopicType() {
        return mOriginalTopicType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public int getSubQuestionCount() {
        return subQuestionCount;
    }

    public int getSubQuestionId() {
        return subQuestionId;
    }

    public int getSubQuestionIndex() {
        return subQuestionIndex;
    }

    public int getTestId() {
        return testId;
    }

    public String getTestSubject() {
        return testSubject;
    }

    public String getTopicTypeDesc() {
        return topicTypeDesc;
    }

    public int getUiType() {
        return mUiType;
    }

    public String getUnionId() {
        // The two ids are joined with no separator: questionId 12 and subQuestionId 3 give "123".
        return questionId + "" + subQuestionId;
    }

    @Deprecated
    public String getUserAnswer() {
        // Null is reported as the empty string, so callers never see null.
        return userAnswer == null ? "" : userAnswer;
    }

    @Override
    public int hashCode() {
        // Hashes the same two ids that equals compares, so equal entities share a hash.
        return Objects.hash(questionId, subQuestionId);
    }

    /**
     * 判断用户的作答是否正确,
     *
     * @param hasUserAnswer true:如果当前类型试题框架，没有适配
     *                      过用户作答数据（主要针对新试题框架）则
     *                      返回该参数的值
     */
    public boolean isAnswerCorrect(boolean hasUserAnswer) {

        boolean result;

        // For every UI type but analyze, compares getUserAnswer() with rightAnswer; since
        // addUserAnswer sorts letters, a multi-letter match such as "AC" needs rightAnswer stored
        // in the same sorted order. For analyze the caller's flag is returned unchanged.
        if (isEnableJudgeType()) {
            result = StringUtils.isEqual(getUserAnswer(), getRightAnswer());
        } else {
            result = hasUserAnswer;
        }

        return result;
    }

    /**
     * Any value other than TOPIC_UI_TYPE_ANALYZE counts, including values outside the four
     * constants.
     */
    public boolean isEnableJudgeType() {
        return getUiType() != TOPIC_UI_TYPE_ANALYZE;
    }

    public boolean isHasModify() {
        return hasModify;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    /**
     * Zero, the value for a question outside any group, and negative ids both count as standalone.
     */
    public boolean isSubQuestion() {
        return getSubQuestionId() > 0;
    }

    public boolean isUserAnswerIncludeOption(String option) {
        // Plain substring test: userAnswer "AC" includes "A" and "C" but not "B"; an empty answer
        // or option gives false.
        if (!TextUtils.isEmpty(userAnswer) && !StringUtils.isEmpty(option)) {
            return userAnswer.contains(option);
        } else {
            return false;
        }
    }

    @Deprecated
    public void removeUserAnswer(String answer) {
        if (!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(userAnswer)) {
            // replace drops every occurrence, so "ABC" minus "B" is "AC"; hasModify is set even
            // when the answer did not contain it.
            userAnswer = userAnswer.replace(answer, "");
            setHasModify(true);
        }
    }

    public TopicEntity setAnalysis(String analysis) {
        this.analysis = analysis;
        return this;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public TopicEntity setCommonSubject(String commonSubject) {
        this.commonSubject = commonSubject;
        return this;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    /**
     * The only method that can clear hasModify; addUserAnswer, removeUserAnswer and
     * setUserAnswerAndMarkModify only ever set it.
     */
    public TopicEntity setHasModify(boolean hasModify) {
        this.hasModify = hasModify;
        return this;
    }

    public TopicEntity setMainTestItem(int mainTestItem) {
        MainTestItem = mainTestItem;
        return this;
    }

    public void setOriginalTopicType(TopicType originalTopicType) {
        this.mOriginalTopicType = originalTopicType;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setRightAnswer(String answer) {
        rightAnswer = answer;
    }

    public TopicEntity setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
        return this;
    }

    public TopicEntity setSubQuestionCount(int subQuestionCount) {
        this.subQuestionCount = subQuestionCount;
        return this;
    }

    public void setSubQuestionId(int subQuestionId) {
        this.subQuestionId = subQuestionId;
    }

    public TopicEntity setSubQuestionIndex(int subQuestionIndex) {
        this.subQuestionIndex = subQuestionIndex;
        return this;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public TopicEntity setTestSubject(String testSubject) {
        this.testSubject = testSubject;
        return this;
    }

    public TopicEntity setTopicTypeDesc(String topicTypeDesc) {
        this.topicTypeDesc = topicTypeDesc;
        return this;
    }

    /**
     * 设置题目的UI类型，根据不同的类型情况显示给定的题目UI
     *
     * @see #TOPIC_UI_TYPE_ANALYZE
     * @see #TOPIC_UI_TYPE_JUDGE
     * @see #TOPIC_UI_TYPE_MULTIPLE
     * @see #TOPIC_UI_TYPE_SINGLE
     */
    public TopicEntity setUiType(int uiType) {
        mUiType = uiType;
        return this;
    }

    public void setUserAnswer(String userAnswer) {
        // Unlike setUserAnswerAndMarkModify, leaves hasModify untouched.
        this.userAnswer = userAnswer;
    }

    public void setUserAnswerAndMarkModify(String userAnswer) {
        this.userAnswer = userAnswer;
        setHasModify(true);
    }

    @Override
    public String toString() {
        return "TopicEntity{" +
                "isShowAnswer=" + isShowAnswer +
                ", hasModify=" + hasModify +
                ", index=" + index +
                ", sortedIndex=" + sortedIndex +
                ", questionId=" + questionId +
                ", subQuestionId=" + subQuestionId +
                ", subQuestionIndex=" + subQuestionIndex +
                ", subQuestionCount=" + subQuestionCount +
                ", chapterId=" + chapterId +
                ", mUiType=" + mUiType +
                ", analysis='" + analysis + '\'' +
                ", rightAnswer='" + rightAnswer + '\'' +
                ", mOriginalTopicType=" + mOriginalTopicType +
                ", options=" + options +
                ", MainTestItem=" + MainTestItem +
                ", audioId='" + audioId + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", commonSubject='" + commonSubject + '\'' +
                ", testSubject='" + testSubject + '\'' +
                ", userAnswer='" + userAnswer + '\'' +
                ", topicTypeDesc='" + topicTypeDesc + '\'' +
                ", extension=" + extension +
                '}';
    }

    public boolean userHasAnswer() {
        // Goes through getUserAnswer, so both null and empty count as no answer.
        return !TextUtils.isEmpty(getUserAnswer());
    }

    /**
     * Each type carries a numeric index, a one-letter code used for lookup, a full name and a
     * short name.
     */
    @Keep
    public enum TopicType {
        SingleChoice(1, "A", "最佳选择题", "单选"),
        Cooperate(2, "B", "配伍题", "配伍"),
        A3A4(3, "C", "A3/A4型题", "A3/A4"),
        MultipleChoices(4, "D", "多项选择题", "多选"),
        Analysis(5, "E", "分析题", "分析"),
        TrueOrFalse(6, "F", "判断题", "判断"),
        Mix(7, "V", "混合题", "混合"),
        MaterialAnalysis(8, "G", "材料分析题", "材料分析");

        private final String desc;

        private final int index;

        private final String type;

        private final String sampleDesc;

        /**
         * Keyed by each code trimmed and upper-cased, and filled once by the static block below.
         */
        public static final Map<String, TopicType> TOPIC_TYPE_MAP = new HashMap<>();

        static {

            // Enum constants are created before static initialisers run, so values() is complete
            // here; the map's declaration must stay above this block so it is initialised first.
            for (TopicType topicType : TopicType.values()) {
                TOPIC_TYPE_MAP.put(topicType.getType().trim().toUpperCase(), topicType);
            }
        }

        TopicType(int index, String type, String desc, String sampleDesc) {
            this.index = index;
            this.type = type;
            this.desc = desc;
            this.sampleDesc = sampleDesc;
        }

        public static TopicType convert2TopicType(String typeString) {
            // String.valueOf turns null into "null", so null does not throw; " d " becomes "D" and
            // maps to MultipleChoices, while null or any unknown code falls back to SingleChoice.
            TopicType topicType = TOPIC_TYPE_MAP.get(String.valueOf(typeString).trim().toUpperCase());
            return topicType != null ? topicType : SingleChoice;
        }

        public String getDesc() {
            return desc;
        }

        public int getIndex() {
            return index;
        }

        public String getSampleDesc() {
            return sampleDesc;
        }

        public String getType() {
            return type;
        }
    }
}
