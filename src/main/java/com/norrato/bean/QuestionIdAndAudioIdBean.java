package com.norrato.bean;

/**
 * 章节题目 id 列表的一项
 */
public class QuestionIdAndAudioIdBean {
    public String questionId;
}
