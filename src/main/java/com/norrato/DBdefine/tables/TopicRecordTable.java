package com.norrato.DBdefine.tables;

/**
 * 答题记录表: one row per answered question, with the columns of AnswerBean. hasSync is 0 until
 * the answer is sent to the server.
 */
public class TopicRecordTable {
    public static final String TABLE_NAME = "TopicRecord";
    public static final String QUESTION_ID = "questionId";
    public static final String QUESTION_B_ID = "questionBId";
    public static final String CHAPTER_ID = "charpterId";
    public static final String KS_TYPE = "kstype";
    public static final String ANSWER = "ansow";
    public static final String UPDATE_TIME = "updateTime";
    public static final String HAS_SYNC = "hasSync";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + QUESTION_ID + " TEXT UNIQUE,"
                + QUESTION_B_ID + " TEXT,"
                + CHAPTER_ID + " TEXT,"
                + KS_TYPE + " TEXT,"
                + ANSWER + " TEXT,"
                + UPDATE_TIME + " INTEGER,"
                + HAS_SYNC + " INTEGER DEFAULT 0"
                + " )";
    }
}
