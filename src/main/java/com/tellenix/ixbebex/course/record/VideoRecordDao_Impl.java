package com.tellenix.ixbebex.course.record;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoRecordDao_Impl implements VideoRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoRecordEntity> __insertionAdapterOfVideoRecordEntity;

  public VideoRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoRecordEntity = new EntityInsertionAdapter<VideoRecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_record` (`username`,`productType`,`chapterId`,`recordId`,`videoId`,`position`,`duration`,`updateTime`,`synced`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecordEntity value) {
        stmt.bindString(1, value.getUsername());
        stmt.bindString(2, value.getProductType());
        stmt.bindString(3, value.chapterId);
        stmt.bindString(4, value.recordId);
        stmt.bindString(5, value.videoId);
        stmt.bindLong(6, value.position);
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.updateTime);
        stmt.bindLong(9, value.getSynced() ? 1 : 0);
      }
    };
  }

  @Override
  public Object insertRecord(final VideoRecordEntity record, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoRecordEntity.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertRecords(final List<VideoRecordEntity> records, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoRecordEntity.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryRecord(final String recordId, final String username, final String productType,
      final Continuation<? super VideoRecordEntity> continuation) {
    final String _sql = "select * from video_record where username = ? and productType = ? and  recordId =? limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, username);
    _statement.bindString(2, productType);
    _statement.bindString(3, recordId);
    return CoroutinesRoom.execute(__db, false, new Callable<VideoRecordEntity>() {
      @Override
      public VideoRecordEntity call() throws Exception {
        final List<VideoRecordEntity> _result = readRecords(_statement);
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  @Override
  public Object queryLastRecord(final String[] chapterIds, final String username, final String productType,
      final Continuation<? super VideoRecordEntity> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from video_record where username = ? and productType = ? and  chapterId in (");
    final int _inputSize = chapterIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by updateTime desc limit 1 ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize);
    _statement.bindString(1, username);
    _statement.bindString(2, productType);
    int _argIndex = 3;
    for (String _item : chapterIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return CoroutinesRoom.execute(__db, false, new Callable<VideoRecordEntity>() {
      @Override
      public VideoRecordEntity call() throws Exception {
        final List<VideoRecordEntity> _result = readRecords(_statement);
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  @Override
  public Object queryRecords(final String chapterId, final String username, final String productType,
      final Continuation<? super List<VideoRecordEntity>> continuation) {
    final String _sql = "select * from video_record where username = ? and productType = ? and  chapterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, username);
    _statement.bindString(2, productType);
    _statement.bindString(3, chapterId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<VideoRecordEntity>>() {
      @Override
      public List<VideoRecordEntity> call() throws Exception {
        return readRecords(_statement);
      }
    }, continuation);
  }

  @Override
  public Object updateSynced(final List<String> recordIds, final long updateTime, final String username, final String productType,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update video_record set synced = 1 where username = ? and productType = ? and  recordId in (");
        final int _inputSize = recordIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and updateTime <= ? ");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        _stmt.bindString(1, username);
        _stmt.bindString(2, productType);
        int _argIndex = 3;
        for (String _item : recordIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        _stmt.bindLong(_argIndex, updateTime);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryUnSyncedRecords(final String username, final String productType,
      final Continuation<? super List<VideoRecordEntity>> continuation) {
    final String _sql = "select * from video_record where username = ? and productType = ? and  synced = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, username);
    _statement.bindString(2, productType);
    return CoroutinesRoom.execute(__db, false, new Callable<List<VideoRecordEntity>>() {
      @Override
      public List<VideoRecordEntity> call() throws Exception {
        return readRecords(_statement);
      }
    }, continuation);
  }

  @Override
  public Object getLastSyncTime(final String username, final String productType,
      final Continuation<? super Long> continuation) {
    final String _sql = "select updateTime from video_record where username = ? and productType = ? and synced = 1 order by updateTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, username);
    _statement.bindString(2, productType);
    return CoroutinesRoom.execute(__db, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getLong(0);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private List<VideoRecordEntity> readRecords(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final List<VideoRecordEntity> _result = new ArrayList<VideoRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new VideoRecordEntity(
            _cursor.getString(_cursorIndexOfUsername),
            _cursor.getString(_cursorIndexOfProductType),
            _cursor.getString(_cursorIndexOfChapterId),
            _cursor.getString(_cursorIndexOfRecordId),
            _cursor.getString(_cursorIndexOfVideoId),
            _cursor.getLong(_cursorIndexOfPosition),
            _cursor.getLong(_cursorIndexOfDuration),
            _cursor.getLong(_cursorIndexOfUpdateTime),
            _cursor.getInt(_cursorIndexOfSynced) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
