package com.norrato.DBdefine.tables;

/**
 * 产品表
 */
public class ProductTable {
    public static final String TABLE_NAME = "Product";

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                + "productType TEXT UNIQUE,"
                + "productName TEXT,"
                + "port INTEGER"
                + " )";
    }
}
