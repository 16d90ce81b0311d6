/*
 * Tracks a user's history on one wrong-answer question as a string of single-digit statuses, one
 * digit per answering session, together with sync and delete flags for a stored record.
 * increaseWrongStatus reads a base status, moves it up on a correct answer or down on a wrong one
 * within 0..2, and hands it to updateTopicWrongStatus. isSameSession compares the stored
 * lastSessionId with the final currentSessionId to decide whether the newest digit is replaced or
 * a new digit is appended. Equality and hashing use only the question ID.
 */
package com.norrato.bean.db;

import android.text.TextUtils;

import com.norrato.annotation.topic.TopicStatusAnnotations;
import com.norrato.bean.God;
import com.norrato.topic.TopicEntity;

public class TopicWrongBean extends God {
    /**
     * 题目ID
     */
    private final int questionId;
    /**
     * 试题大分类项目
     */
    private final int mainTestItem;
    /**
     * 上次所在的答题会话ID
     */
    private long lastSessionId;
    /**
     * 当前的会话ID
     */
    private final long currentSessionId;
    /**
     * 面对于该题目的状态队列
     */
    private String mStatusQueue;
    /**
     * 创建时间
     */
    private final long createTime;
    /**
     * 是否已经同步至云端
     */
    private int hasSync;
    /**
     * 是否已经被删除(用于同步的删除操作）
     */
    private int deleted;

    public TopicWrongBean(int questionId, int mainTestItem, long lastSessionId, long currentSessionId, String statusQueue, long createTime, int hasSync, int deleted) {
        this.questionId = questionId;
        this.mainTestItem = mainTestItem;
        this.lastSessionId = lastSessionId;
        this.currentSessionId = currentSessionId;
        // A null queue is stored as empty, so later length and substring calls never see null.
        mStatusQueue = statusQueue == null ? "" : statusQueue;
        this.createTime = createTime;
        this.hasSync = hasSync;
        this.deleted = deleted;
    }

    /**
     * Builds a fresh record for the given session with lastSessionId 0, an empty queue, the
     * creation time set to now and both flags 0.
     */
    public TopicWrongBean(TopicEntity TopicEntity, long sessionId) {
        this(TopicEntity.getQuestionId(),
        TopicEntity.getMainTestItem(),
        0,
        sessionId,
        null,
        System.currentTimeMillis(),
        0,0
    );
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getMainTestItem() {
        return mainTestItem;
    }

    public String getStatusQueue() {
        return mStatusQueue;
    }

    public long getLastSessionId() {
        return lastSessionId;
    }

    public void setLastSessionId(long lastSessionId) {
        this.lastSessionId = lastSessionId;
    }

    public long getCurrentSessionId() {
        return currentSessionId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHasSync() {
        return hasSync;
    }

    public void setHasSync(int hasSync) {
        this.hasSync = hasSync;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /**
     * Each status must be a single digit, because the read methods take one character per session.
     * Example: queue "01" with status 2 becomes "0" + "2" = "02" in the same session, or "012" in
     * a new session.
     */
    public void updateTopicWrongStatus(int topicWrongStatus) {
        if (TextUtils.isEmpty(mStatusQueue)) {
            mStatusQueue = String.valueOf(topicWrongStatus);
        } else {
            String oldQueue;
            if (isSameSession()) {
                // 若是同一个答题会话,则会覆盖最后的状态
                oldQueue = mStatusQueue.substring(0, mStatusQueue.length() - 1);
            } else {
                oldQueue = mStatusQueue;
            }
            mStatusQueue = oldQueue + topicWrongStatus;
        }
    }

    /**
     * 递增错题状态
     */
    public void increaseWrongStatus(boolean correct) {
        // A zero session ID is rejected before any status is computed.
        if (getCurrentSessionId() == 0) {
            throw new RuntimeException("currentSessionId need be register");
        }

        int topicWrongStatus;
        boolean sameSession = isSameSession();

        // In the same session the last digit belongs to this session and will be overwritten, so
        // the base is the digit before it; otherwise the last digit is the base. Example: queue
        // "01", same session, correct answer: base 0 becomes 1 and the queue stays "01"; in a new
        // session base 1 becomes 2 and the queue becomes "012".
        if (sameSession) {
            topicWrongStatus = getLastSessionStatus();
        } else {
            topicWrongStatus = getCurrentTopicWrongStatus();
        }

        if (correct) {
            topicWrongStatus++;
            topicWrongStatus = Math.min(topicWrongStatus, 2);
        } else {
            topicWrongStatus--;
            topicWrongStatus = Math.max(topicWrongStatus, 0);
        }
        updateTopicWrongStatus(topicWrongStatus);
    }

    /**
     * 标记为已经做掉了该条错题
     */
    public void markAsHandled(boolean force) {
        // Writes status 2, the highest value increaseWrongStatus can reach, through the same
        // replace-or-append rule.
        updateTopicWrongStatus(2);
    }

    /**
     * 判断前后两次答题是不是同一次答题
     */
    public boolean isSameSession() {
        return getLastSessionId() == getCurrentSessionId();
    }

    @TopicStatusAnnotations.WrongStatus
    public int getCurrentTopicWrongStatus() {
        if (TextUtils.isEmpty(mStatusQueue))
            return 0;
        // Reads the newest session's digit; an empty queue counts as 0.
        String substring = mStatusQueue.substring(mStatusQueue.length() - 1, mStatusQueue.length());
        return Integer.parseInt(substring);
    }

    public int getLastSessionStatus() {
        if (TextUtils.isEmpty(mStatusQueue))
            return 0;
        // With fewer than two digits there is no earlier session, so 0 is returned; otherwise the
        // second-to-last digit is parsed.
        if (mStatusQueue.length() < 2)
            return 0;
        String substring = mStatusQueue.substring(mStatusQueue.length() - 2, mStatusQueue.length() - 1);
        return Integer.parseInt(substring);
    }

    @Override
    public int hashCode() {
        // Two beans for the same question are equal and hash alike whatever their queues or flags,
        // so a set keeps only one per question.
        return getQuestionId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TopicWrongBean) {
            TopicWrongBean another = (TopicWrongBean) obj;
            return another.getQuestionId() == getQuestionId();
        }
        return false;
    }
}
