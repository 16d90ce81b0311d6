package com.norrato.DBdefine.tables;

/**
 * 做题信息表: a DoTopicInfo as JSON per user, storage mode and topic set.
 */
public class DoTopicInfoTable {
    public static final String TABLE_NAME = "DoTopicInfo";
    public static final String USER_NAME = "userName";
    public static final String TYPE = "type";
    public static final String TEST_ID = "testId";
    public static final String INFO = "info";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + USER_NAME + " TEXT,"
                + TYPE + " INTEGER,"
                + TEST_ID + " TEXT,"
                + INFO + " TEXT,"
                + "UNIQUE(" + USER_NAME + "," + TYPE + "," + TEST_ID + ")"
                + " )";
    }

    /**
     * The columns kept when the table is rebuilt on upgrade.
     */
    public static String columns() {
        return USER_NAME + "," + TYPE + "," + TEST_ID + "," + INFO;
    }
}
