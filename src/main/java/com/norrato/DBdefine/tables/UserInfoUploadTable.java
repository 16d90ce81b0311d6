package com.norrato.DBdefine.tables;

/**
 * 待上传的用户信息表
 */
public class UserInfoUploadTable {
    public static final String TABLE_NAME = "UserInfoUpload";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + "username TEXT,"
                + "info TEXT,"
                + "createTime INTEGER"
                + " )";
    }
}
