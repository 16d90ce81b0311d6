/*
 * Reads and writes chapter_recorder rows, always filtered by user name and product type and often
 * also by topic mode. Both insert methods replace any row with the same four-part key, so saving a
 * record twice leaves one row. replaceAll combines a scoped delete with a bulk insert to swap a
 * user's product rows in one step, and findUnsynced selects the rows with a false sync flag.
 */
package com.norrato.topic.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import com.norrato.enumerate.DoTopicInfoSerializeType;

import java.util.List;

@Dao
public abstract class ChapterRecorderDao {

    @Query("DELETE FROM chapter_recorder")
    @VisibleForTesting
    abstract void deleteAll();

    @Query("SELECT COUNT(*) FROM chapter_recorder")
    abstract long count();

    /**
     * Matches every primary key column, so at most one row is removed.
     */
    @Query("DELETE FROM chapter_recorder WHERE username=:username AND product_type=:productType AND topic_mode=:topicMode AND id=:id")
    public abstract void deleteByKey(String username, String productType, DoTopicInfoSerializeType topicMode, String id);


    @Query("DELETE FROM chapter_recorder WHERE username=:username AND product_type=:productType AND topic_mode=:topicMode")
    public abstract void deleteByUserProductAndMode(String username, String productType, DoTopicInfoSerializeType topicMode);

    @Query("DELETE FROM chapter_recorder WHERE username=:username AND product_type=:productType")
    public abstract void deleteByUserAndProductType(String username, String productType);

    /**
     * With REPLACE, an existing row with the same username, product type, id and topic mode is
     * deleted and this one is written instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ChapterRecorder entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<ChapterRecorder> list);

    // deletes all records of the user and product, then inserts the given ones in one transaction
    @Transaction
    public void replaceAll(String username, String productType, List<ChapterRecorder> list) {
        // Deleting first removes rows that are absent from the list; an empty list therefore
        // clears every row of that user and product. Because of @Transaction, a failing insert
        // also rolls back this delete.
        deleteByUserAndProductType(username, productType);
        insertAll(list);
    }


    /**
     * Returns null when no row has this exact key.
     */
    @Query("SELECT * FROM chapter_recorder WHERE username=:username AND product_type=:productType AND topic_mode=:topicMode AND id=:id")
    public abstract ChapterRecorder findByKey(String username, String productType, DoTopicInfoSerializeType topicMode, String id);

    /**
     * Sorts by end_time descending and keeps one row; if several rows share the top end_time,
     * which one comes back is not fixed by the query.
     */
    @Query("SELECT * FROM chapter_recorder WHERE username=:username AND product_type=:productType AND topic_mode=:topicMode ORDER BY end_time DESC LIMIT 1")
    public abstract ChapterRecorder findLatest(String username, String productType, DoTopicInfoSerializeType topicMode);

    /**
     * Compares the stored integers 1 and 2 directly, so it depends on how the type converter maps
     * topic modes to integers.
     */
    @Query("SELECT * FROM chapter_recorder WHERE username=:username AND product_type=:productType AND topic_mode in (1,2) ORDER BY end_time DESC LIMIT 1")
    @Nullable
    public abstract ChapterRecorder findLatestOfRealModes(String username, String productType);

    /**
     * Booleans are stored as 0 or 1, so sync = 0 selects records not yet marked as synced.
     */
    @Query("SELECT * FROM chapter_recorder WHERE username=:username AND product_type=:productType AND sync =0 ")
    public abstract List<ChapterRecorder> findUnsynced(String username, String productType);
}
