package com.tellenix.ixbebex.topic.modes;

/**
 * 章节练习上次上传时的答题数、答对数和用时，下次只上传差值
 */
public class PracticeRecordManager {
    private int lastHasAnswerNum;
    private int lastCorrectNum;
    private long lastDuration;

    public void setData(int hasAnswerNum, int correctNum, long duration) {
        lastHasAnswerNum = hasAnswerNum;
        lastCorrectNum = correctNum;
        lastDuration = duration;
    }

    public void reset() {
        setData(0, 0, 0);
    }

    public int getLastHasAnswerNum() {
        return lastHasAnswerNum;
    }

    public int getLastCorrectNum() {
        return lastCorrectNum;
    }

    public long getLastDuration() {
        return lastDuration;
    }
}
