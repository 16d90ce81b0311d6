package com.norrato.DBdefine.tables;

/**
 * 考试排名表
 */
public class TestNetRankTable {
    public static final String TABLE_NAME = "TestNetRank";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + "testId TEXT,"
                + "rankNo TEXT,"
                + "createTime INTEGER"
                + " )";
    }
}
