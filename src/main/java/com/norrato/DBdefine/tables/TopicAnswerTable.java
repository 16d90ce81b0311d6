package com.norrato.DBdefine.tables;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 题目作答状态
 */
public class TopicAnswerTable {
    /**
     * 答题卡上一题的状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnswerModeDef {
    }
}
