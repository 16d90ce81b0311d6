/*
 * Persists ChapterRecorder rows in the chapter_recorder table of the RoomDatabase given to the
 * constructor, implementing the abstract ChapterRecorderDao. Writes use one INSERT OR REPLACE
 * insertion adapter and four reusable delete statements that are built once in the constructor.
 * Each write runs inside its own transaction, which commits only if setTransactionSuccessful is
 * reached before endTransaction. Reads build a RoomSQLiteQuery per call, bind the arguments, copy
 * each cursor row field by field into a new ChapterRecorder, and close the cursor and release the
 * query in finally. TopicTypeConverter turns the topic mode into its stored integer and back
 * again.
 */
package com.norrato.topic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrato.enumerate.DoTopicInfoSerializeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChapterRecorderDaoImpl extends ChapterRecorderDao {
  /**
   * Database that every statement here runs against. Its beginTransaction and endTransaction calls
   * bracket every write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes a ChapterRecorder through the 14 placeholders of the INSERT OR REPLACE statement. A row
   * that conflicts with a uniqueness constraint replaces the existing row instead of raising an
   * error.
   */
  private final EntityInsertionAdapter<ChapterRecorder> __insertionAdapterOfChapterRecorder;

  /**
   * Shared statement that deletes rows matching user, product, mode and id. It is acquired before
   * binding and released after execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Shared statement that deletes rows matching user, product and mode, with any id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMode;

  /**
   * Shared statement that deletes rows matching user and product, with any mode or id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Shared statement with no WHERE clause, which empties the whole table for every user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapter and the delete statements up front, but the SQL of each one is only
   * compiled when it is first acquired.
   */
  public ChapterRecorderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterRecorder = new EntityInsertionAdapter<ChapterRecorder>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indices 1 to 14 in bind below, so adding or reordering
        // a column means changing both places together.
        return "INSERT OR REPLACE INTO `chapter_recorder` (`username`,`product_type`,`id`,`topic_mode`,`correct_count`,`not_answer_count`,`topic_count`,`position`,`chapter_name`,`has_submit`,`start_time`,`duration`,`end_time`,`sync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterRecorder value) {
        // Each nullable string is checked and stored as SQL NULL through bindNull, rather than
        // being passed to bindString as null.
        if (value.userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userName);
        }
        if (value.productType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productType);
        }
        if (value.testId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.testId);
        }
        // topicMode is stored as its integer id from TopicTypeConverter. A null topicMode makes
        // toId throw NullPointerException, which aborts the insert.
        stmt.bindLong(4, TopicTypeConverter.toId(value.topicMode));
        stmt.bindLong(5, value.correctCount);
        stmt.bindLong(6, value.notAnswerCount);
        stmt.bindLong(7, value.topicCount);
        stmt.bindLong(8, value.position);
        if (value.chapterName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.chapterName);
        }
        // SQLite has no boolean column type, so true is stored as 1 and false as 0. The readers
        // map any nonzero value back to true.
        final int _tmp_1 = value.hasSubmit ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Timestamps and duration are stored as raw longs with no unit conversion.
        stmt.bindLong(11, value.startTime);
        stmt.bindLong(12, value.duration);
        stmt.bindLong(13, value.endTime);
        final int _tmp_2 = value.sync ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are filled by deleteByKey in this order: username, product_type,
        // topic_mode, id.
        final String _query = "DELETE FROM chapter_recorder WHERE username=? AND product_type=? AND topic_mode=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter_recorder WHERE username=? AND product_type=? AND topic_mode=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter_recorder WHERE username=? AND product_type=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter_recorder";
        return _query;
      }
    };
  }

  /**
   * Always returns an immutable empty list and touches no state.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ChapterRecorder item) {
    // Fails fast if the calling thread is inside a suspending Room transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterRecorder.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ChapterRecorder> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so either every item is stored or none is. An
      // empty list commits with no change.
      __insertionAdapterOfChapterRecorder.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final String user, final String product,
      final DoTopicInfoSerializeType mode, final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free. The release in finally must
    // follow every acquire so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    // A null user is bound as NULL, and the SQL test username=NULL is never true, so a null key
    // deletes nothing.
    if (user == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, user);
    }
    if (product == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, product);
    }
    // mode must not be null, because toId reads its id field directly.
    _stmt.bindLong(3, TopicTypeConverter.toId(mode));
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, so it is not reused while
      // its delete is still pending.
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteByUserProductAndMode(final String user, final String product,
      final DoTopicInfoSerializeType mode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMode.acquire();
    if (user == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, user);
    }
    if (product == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, product);
    }
    _stmt.bindLong(3, TopicTypeConverter.toId(mode));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMode.release(_stmt);
    }
  }

  @Override
  public void deleteByUserAndProductType(final String user, final String product) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    if (user == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, user);
    }
    if (product == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, product);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  long count() {
    final String _sql = "SELECT COUNT(*) FROM chapter_recorder";
    // The 0 is the number of bind arguments and must equal the placeholders in the SQL; here there
    // are none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place and must be closed. The finally block closes it and then returns
    // the query object to its pool through release.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterRecorder findByKey(final String user, final String product,
      final DoTopicInfoSerializeType mode, final String id) {
    final String _sql = "SELECT * FROM chapter_recorder WHERE username=? AND product_type=? AND topic_mode=? AND id=?";
    // The 4 must equal the number of placeholders in the SQL, and bind indices 1 to 4 follow the
    // order of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (user == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user);
    }
    if (product == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, product);
    }
    _statement.bindLong(3, TopicTypeConverter.toId(mode));
    if (id == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, id);
    }
    // This check happens after binding but before the query runs. A failure here leaves the
    // acquired query unreleased only until it is garbage collected, since the try block starts
    // later.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so the column order of SELECT * does not matter. A
      // column missing from the table throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfProductType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_mode");
      final int _cursorIndexOfCorrectCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "correct_count");
      final int _cursorIndexOfNotAnswerCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "not_answer_count");
      final int _cursorIndexOfTopicCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_count");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfChapterName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfHasSubmit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_submit");
      final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final ChapterRecorder _result;
      // Only the first row of the cursor is read. Any later matching rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ChapterRecorder();
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.userName = null;
        } else {
          _result.userName = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.productType = null;
        } else {
          _result.productType = _cursor.getString(_cursorIndexOfProductType);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.testId = null;
        } else {
          _result.testId = _cursor.getString(_cursorIndexOfId);
        }
        // An integer in topic_mode with no matching enum constant makes fromId throw
        // IllegalArgumentException, so the whole lookup fails instead of returning a partial
        // record.
        _result.topicMode = TopicTypeConverter.fromId(_cursor.getInt(_cursorIndexOfTopicMode));
        _result.correctCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _result.notAnswerCount = _cursor.getInt(_cursorIndexOfNotAnswerCount);
        _result.topicCount = _cursor.getInt(_cursorIndexOfTopicCount);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmp_2;
        // Example: a stored has_submit of 1 gives true, and 0 gives false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasSubmit);
        _result.hasSubmit = _tmp_2 != 0;
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSync);
        _result.sync = _tmp_3 != 0;
      } else {
        // Callers must handle null, which is returned when no row matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterRecorder findLatest(final String user, final String productType,
      final DoTopicInfoSerializeType topicMode) {
    final String _sql = "SELECT * FROM chapter_recorder WHERE username=? AND product_type=? AND topic_mode=? ORDER BY end_time DESC LIMIT 1";
    // Three placeholders are bound: user, productType and the id of topicMode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (user == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user);
    }
    if (productType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, productType);
    }
    _statement.bindLong(3, TopicTypeConverter.toId(topicMode));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfProductType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_mode");
      final int _cursorIndexOfCorrectCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "correct_count");
      final int _cursorIndexOfNotAnswerCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "not_answer_count");
      final int _cursorIndexOfTopicCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_count");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfChapterName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfHasSubmit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_submit");
      final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final ChapterRecorder _result;
      // LIMIT 1 means there is at most one row, so reading only the first row loses nothing.
      if (_cursor.moveToFirst()) {
        _result = new ChapterRecorder();
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.userName = null;
        } else {
          _result.userName = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.productType = null;
        } else {
          _result.productType = _cursor.getString(_cursorIndexOfProductType);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.testId = null;
        } else {
          _result.testId = _cursor.getString(_cursorIndexOfId);
        }
        _result.topicMode = TopicTypeConverter.fromId(_cursor.getInt(_cursorIndexOfTopicMode));
        _result.correctCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _result.notAnswerCount = _cursor.getInt(_cursorIndexOfNotAnswerCount);
        _result.topicCount = _cursor.getInt(_cursorIndexOfTopicCount);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasSubmit);
        _result.hasSubmit = _tmp_2 != 0;
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSync);
        _result.sync = _tmp_3 != 0;
      } else {
        // null means the user has no row for this product and mode.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterRecorder findLatestOfRealModes(final String user, final String productType) {
    // The ids 1 and 2 are fixed in the SQL rather than bound through TopicTypeConverter. They only
    // match the intended rows while the enum ids stay the same.
    final String _sql = "SELECT * FROM chapter_recorder WHERE username=? AND product_type=? AND topic_mode in (1,2) ORDER BY end_time DESC LIMIT 1";
    // Only user and productType are bound here; the mode filter has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (user == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user);
    }
    if (productType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, productType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfProductType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_mode");
      final int _cursorIndexOfCorrectCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "correct_count");
      final int _cursorIndexOfNotAnswerCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "not_answer_count");
      final int _cursorIndexOfTopicCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_count");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfChapterName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfHasSubmit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_submit");
      final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final ChapterRecorder _result;
      if (_cursor.moveToFirst()) {
        _result = new ChapterRecorder();
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.userName = null;
        } else {
          _result.userName = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.productType = null;
        } else {
          _result.productType = _cursor.getString(_cursorIndexOfProductType);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.testId = null;
        } else {
          _result.testId = _cursor.getString(_cursorIndexOfId);
        }
        // The result may carry either of the two matching modes. Callers can tell which one from
        // topicMode after fromId maps it back.
        _result.topicMode = TopicTypeConverter.fromId(_cursor.getInt(_cursorIndexOfTopicMode));
        _result.correctCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _result.notAnswerCount = _cursor.getInt(_cursorIndexOfNotAnswerCount);
        _result.topicCount = _cursor.getInt(_cursorIndexOfTopicCount);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubmit);
        _result.hasSubmit = _tmp_1 != 0;
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
        _result.sync = _tmp_2 != 0;
      } else {
        // null is returned when neither mode has a row for this user and product.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterRecorder> findUnsynced(final String user, final String productType) {
    // Rows inserted with sync true are stored as 1 by the adapter, so they never match sync=0.
    final String _sql = "SELECT * FROM chapter_recorder WHERE username=? AND product_type=? AND sync =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (user == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user);
    }
    if (productType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, productType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfProductType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_mode");
      final int _cursorIndexOfCorrectCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "correct_count");
      final int _cursorIndexOfNotAnswerCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "not_answer_count");
      final int _cursorIndexOfTopicCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_count");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfChapterName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfHasSubmit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_submit");
      final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // The list is sized to the cursor's row count up front. With no matching rows, an empty list
      // is returned, never null.
      final List<ChapterRecorder> _result = new ArrayList<ChapterRecorder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once in the
      // order SQLite returns them.
      while (_cursor.moveToNext()) {
        final ChapterRecorder _item;
        _item = new ChapterRecorder();
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.userName = null;
        } else {
          _item.userName = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _item.productType = null;
        } else {
          _item.productType = _cursor.getString(_cursorIndexOfProductType);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.testId = null;
        } else {
          _item.testId = _cursor.getString(_cursorIndexOfId);
        }
        // One row with an unknown mode id makes the whole call throw, and no partial list is
        // returned.
        _item.topicMode = TopicTypeConverter.fromId(_cursor.getInt(_cursorIndexOfTopicMode));
        _item.correctCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _item.notAnswerCount = _cursor.getInt(_cursorIndexOfNotAnswerCount);
        _item.topicCount = _cursor.getInt(_cursorIndexOfTopicCount);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapterName = null;
        } else {
          _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubmit);
        _item.hasSubmit = _tmp_1 != 0;
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
        _item.sync = _tmp_2 != 0;
        // A new ChapterRecorder is built for each row, so the items in the list never share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void replaceAll(final String user, final String productType,
      final List<ChapterRecorder> items) {
    // The writes made by super.replaceAll commit together. If it throws, setTransactionSuccessful
    // is skipped and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      // Transactions opened by DAO methods called inside super.replaceAll nest within this one, so
      // their own commits do not end it early.
      super.replaceAll(user, productType, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
