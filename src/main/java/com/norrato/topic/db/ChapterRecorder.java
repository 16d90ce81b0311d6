/*
 * Holds one saved chapter record as a row of the chapter_recorder table, keyed jointly by user
 * name, product type, test id and topic mode. Because those four fields form the primary key, a
 * second record with the same four values overwrites the first under the DAO's REPLACE inserts. A
 * record is either built empty and filled field by field, or copied from a server response.
 */
package com.norrato.topic.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import androidx.annotation.NonNull;

import com.norrato.bean.TopicRecorderResponse;
import com.norrato.enumerate.DoTopicInfoSerializeType;

@Entity(tableName = "chapter_recorder",
        primaryKeys = {"username", "product_type", "id", "topic_mode"})
public class ChapterRecorder {

    @ColumnInfo(name = "username")
    @NonNull
    public String userName;

    @ColumnInfo(name = "product_type")
    @NonNull
    public String productType;

    @ColumnInfo(name = "id")
    @NonNull
    public String testId;


    // Part of the primary key; the column is INTEGER, so this enum is written and read through the
    // type converter registered on the database.
    @ColumnInfo(name = "topic_mode")
    @NonNull
    public DoTopicInfoSerializeType topicMode;

    @ColumnInfo(name = "correct_count")
    public int correctCount;

    @ColumnInfo(name = "not_answer_count")
    public int notAnswerCount;

    @ColumnInfo(name = "topic_count")
    public int topicCount;

    @ColumnInfo(name = "position")
    public int position;

    @ColumnInfo(name = "chapter_name")
    public String chapterName;

    @ColumnInfo(name = "has_submit")
    public boolean hasSubmit;

    @ColumnInfo(name = "start_time")
    public long startTime;

    @ColumnInfo(name = "duration")
    public long duration;

    @ColumnInfo(name = "end_time")
    public long endTime;


    // Rows left false here are the ones the DAO's findUnsynced returns.
    @ColumnInfo(name = "sync")
    public boolean sync;

    // Room needs this constructor to build rows from query results, because the other constructor
    // takes a response object rather than column values.
    public ChapterRecorder() {
    }

    public ChapterRecorder(TopicRecorderResponse.ChapterRecorderResponse entity) {
        testId = entity.testId;
        this.chapterName = entity.chapterName;
        topicMode = DoTopicInfoSerializeType.fromId(entity.topicMode);
        duration = entity.duration;
        // Only the value 1 counts as submitted; 0, 2 or any other number gives false.
        hasSubmit = entity.hasSubmit == 1;
        // The response's submit time becomes endTime, which the DAO's findLatest queries sort on.
        endTime = entity.subTime;
        position = entity.position;
        productType = entity.productType;
        notAnswerCount = entity.notAnswerCount;
        topicCount = entity.topicCount;
        correctCount = entity.correctCount;
        startTime = entity.startTime;
        userName = entity.userName;
        // records built from a server response are already synced
        sync = true;
    }
}
