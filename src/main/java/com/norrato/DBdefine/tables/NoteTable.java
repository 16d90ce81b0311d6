package com.norrato.DBdefine.tables;

/**
 * 我的笔记表
 */
public class NoteTable {
    public static final String TABLE_NAME = "MyNote";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + "questionId INTEGER UNIQUE,"
                + "note TEXT,"
                + "createTime INTEGER"
                + " )";
    }
}
