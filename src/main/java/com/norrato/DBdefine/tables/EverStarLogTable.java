package com.norrato.DBdefine.tables;

/**
 * 日志表
 */
public class EverStarLogTable {
    public static final String TABLE_NAME = "EverStarLog";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + "content TEXT,"
                + "createTime INTEGER"
                + " )";
    }
}
