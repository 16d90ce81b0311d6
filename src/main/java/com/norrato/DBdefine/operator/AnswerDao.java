package com.norrato.DBdefine.operator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrato.DBdefine.AppDatabaseHelper;
import com.norrato.DBdefine.tables.TopicRecordTable;
import com.norrato.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's answers kept in the current product's database until they are synced.
 */
public class AnswerDao {

    /**
     * The answers not yet sent to the server, oldest first.
     */
    public static List<AnswerBean> getAnswersToSync(Context context) {
        SQLiteDatabase db = AppDatabaseHelper.getInstance(context).getReadableDatabase();
        List<AnswerBean> answers = new ArrayList<>();
        Cursor cursor = db.query(TopicRecordTable.TABLE_NAME, null, TopicRecordTable.HAS_SYNC + "=?",
                new String[]{"0"}, null, null, TopicRecordTable.UPDATE_TIME);
        try {
            while (cursor.moveToNext()) {
                AnswerBean answer = new AnswerBean();
                answer.setQuestionId(cursor.getString(cursor.getColumnIndexOrThrow(TopicRecordTable.QUESTION_ID)));
                answer.setQuestionBId(cursor.getString(cursor.getColumnIndexOrThrow(TopicRecordTable.QUESTION_B_ID)));
                answer.setCharpterId(cursor.getString(cursor.getColumnIndexOrThrow(TopicRecordTable.CHAPTER_ID)));
                answer.setKstype(cursor.getString(cursor.getColumnIndexOrThrow(TopicRecordTable.KS_TYPE)));
                answer.setAnsow(cursor.getString(cursor.getColumnIndexOrThrow(TopicRecordTable.ANSWER)));
                answer.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow(TopicRecordTable.UPDATE_TIME)));
                answers.add(answer);
            }
        } finally {
            cursor.close();
        }
        return answers;
    }

    /**
     * Marks the stored answers updated up to endTime as synced; later ones wait for the next sync.
     */
    public static void markAnswersSynced(Context context, long endTime) {
        SQLiteDatabase db = AppDatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TopicRecordTable.HAS_SYNC, 1);
        db.update(TopicRecordTable.TABLE_NAME, values,
                TopicRecordTable.HAS_SYNC + "=? AND " + TopicRecordTable.UPDATE_TIME + "<=?",
                new String[]{"0", String.valueOf(endTime)});
    }
}
