/*
 * Opens the single Room database that holds the chapter_recorder table and hands out its DAO. The
 * instance is created on first use with double-checked locking on a volatile field, so concurrent
 * first callers end up sharing one database.
 */
package com.norrato.topic.db;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {ChapterRecorder.class}, version = 1, exportSchema = false)
@TypeConverters(TopicTypeConverter.class)
@Keep
abstract class TopicDatabase extends RoomDatabase {

    private static volatile TopicDatabase instance;

    private static TopicDatabase createDatabase(Context context) {
        return Room.databaseBuilder(context, TopicDatabase.class,
                "ixbebex_topic").build();
    }


    public static TopicDatabase getInstance(Context context) {
        // The unlocked check skips locking once the database exists; the second check inside the
        // lock stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (TopicDatabase.class) {
                if (instance == null) {
                    // Only the context from the first successful call is used; contexts passed
                    // later are ignored.
                    instance = createDatabase(context);
                }
            }

        }
        return instance;
    }

    public abstract ChapterRecorderDao chapterRecorderDao();
}
