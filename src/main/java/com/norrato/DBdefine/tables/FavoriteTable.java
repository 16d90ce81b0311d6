package com.norrato.DBdefine.tables;

/**
 * 我的收藏表
 */
public class FavoriteTable {
    public static final String TABLE_NAME = "MyFavorite";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + "questionId INTEGER UNIQUE,"
                + "createTime INTEGER"
                + " )";
    }
}
