/*
 * Holds one answer record that Gson reads from JSON through objectFromData and that callers fill
 * or read through plain accessors; only getQuestionBId changes state when read.
 */
package com.norrato.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 答案bean
 */

public class AnswerBean extends God {

    private String kstype;

    private String charpterId;

    private String questionId;

    private String ansow;


    private String questionBId;

    /**
     * Gson skips transient fields, so updateTime is never written to or read from JSON and stays 0
     * until setUpdateTime is called.
     */
    private transient long updateTime;


    public static AnswerBean objectFromData(String str) {
        return new Gson().fromJson(str, AnswerBean.class);
    }

    public String getAnsow() {
        return ansow;
    }

    public String getCharpterId() {
        return charpterId;
    }

    public String getKstype() {
        return kstype;
    }

    /**
     * 为空时返回 "0"
     *
     * @return 问题主题id
     */
    public String getQuestionBId() {
        // An empty or null value is replaced in the field itself, so after the first call the
        // object holds and serializes "0" instead of the missing value.
        if (TextUtils.isEmpty(questionBId)) {
            questionBId = "0";
        }
        return questionBId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAnsow(String ansow) {
        this.ansow = ansow;
    }

    public void setCharpterId(String charpterId) {
        this.charpterId = charpterId;
    }

    public void setKstype(String kstype) {
        this.kstype = kstype;
    }

    public void setQuestionBId(String questionBId) {
        this.questionBId = questionBId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
