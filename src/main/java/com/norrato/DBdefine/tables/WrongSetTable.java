package com.norrato.DBdefine.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 错题表: one row per question, with the columns of TopicWrongBean.
 */
public class WrongSetTable {
    public static final String TABLE_NAME = "WrongSet";
    /**
     * The wrong-topic table of the versions before 24.
     */
    private static final String OLD_TABLE_NAME = "MyWrongSet";
    public static final String QUESTION_ID = "questionId";
    public static final String MAIN_TEST_ITEM = "mainTestItem";
    public static final String LAST_SESSION_ID = "lastSessionId";
    public static final String CURRENT_SESSION_ID = "currentSessionId";
    public static final String STATUS_QUEUE = "statusQueue";
    public static final String CREATE_TIME = "createTime";
    public static final String HAS_SYNC = "hasSync";
    public static final String DELETED = "deleted";

    private static final String COLUMNS = QUESTION_ID + "," + MAIN_TEST_ITEM + "," + LAST_SESSION_ID + ","
            + CURRENT_SESSION_ID + "," + STATUS_QUEUE + "," + CREATE_TIME + "," + HAS_SYNC + "," + DELETED;

    public static String createSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + QUESTION_ID + " INTEGER PRIMARY KEY,"
                + MAIN_TEST_ITEM + " INTEGER,"
                + LAST_SESSION_ID + " INTEGER,"
                + CURRENT_SESSION_ID + " INTEGER,"
                + STATUS_QUEUE + " TEXT,"
                + CREATE_TIME + " INTEGER,"
                + HAS_SYNC + " INTEGER DEFAULT 0,"
                + DELETED + " INTEGER DEFAULT 0"
                + " )";
    }

    /**
     * Copies the rows of the old wrong-topic table, if there is one, into this table and returns how
     * many rows this table then holds (0 when there was nothing to copy).
     */
    public static long copyFromOldTable(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{OLD_TABLE_NAME});
        try {
            if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                return 0;
            }
        } finally {
            cursor.close();
        }
        db.execSQL(createSql());
        db.execSQL("INSERT OR IGNORE INTO " + TABLE_NAME + " (" + COLUMNS + ") SELECT " + COLUMNS + " FROM " + OLD_TABLE_NAME);
        return android.database.DatabaseUtils.queryNumEntries(db, TABLE_NAME);
    }
}
