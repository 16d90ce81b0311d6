package com.norrato.DBdefine.operator;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norrato.DBdefine.AppDatabaseHelper;
import com.norrato.DBdefine.tables.WrongSetTable;
import com.norrato.bean.response.TopicWrongResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrong topics kept in the current product's database until they are synced.
 */
public class WrongTopicDao {

    /**
     * The wrong topics not yet sent to the server and not deleted.
     */
    public static List<TopicWrongResponse.TopicWrongItem> getWrongTopicsToSync() {
        SQLiteDatabase db = AppDatabaseHelper.getDefault().getReadableDatabase();
        List<TopicWrongResponse.TopicWrongItem> items = new ArrayList<>();
        Cursor cursor = db.query(WrongSetTable.TABLE_NAME, new String[]{WrongSetTable.QUESTION_ID},
                WrongSetTable.HAS_SYNC + "=? AND " + WrongSetTable.DELETED + "=?", new String[]{"0", "0"},
                null, null, WrongSetTable.CREATE_TIME);
        try {
            while (cursor.moveToNext()) {
                TopicWrongResponse.TopicWrongItem item = new TopicWrongResponse.TopicWrongItem();
                item.id = cursor.getInt(0);
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * @param ids comma-joined question ids, e.g. "12,40"
     */
    public static void markWrongTopicsSynced(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        String[] idArray = ids.split(",");
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < idArray.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        SQLiteDatabase db = AppDatabaseHelper.getDefault().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(WrongSetTable.HAS_SYNC, 1);
        db.update(WrongSetTable.TABLE_NAME, values, WrongSetTable.QUESTION_ID + " IN (" + placeholders + ")", idArray);
    }
}
