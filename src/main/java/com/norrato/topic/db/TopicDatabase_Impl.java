/*
 * Implements TopicDatabase on top of SQLite for its one table, chapter_recorder. When the database
 * is built, createOpenHelper supplies a delegate that creates the table and writes the schema
 * identity hash on a fresh file. On every open, the delegate stores the connection, starts the
 * invalidation tracker and checks that the table on disk matches the expected columns before user
 * callbacks run. The DAO is created lazily and cached, and clearAllTables empties the table off
 * the main thread.
 */
package com.norrato.topic.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicDatabase_Impl extends TopicDatabase {
  // Volatile so the unlocked read in chapterRecorderDao sees a fully constructed DAO.
  private volatile ChapterRecorderDao daoInstance;

  @Override
  public ChapterRecorderDao chapterRecorderDao() {
    if (daoInstance != null) {
      return daoInstance;
    } else {
      // Locks on this database so two threads cannot each create a DAO; the inner null check
      // handles the thread that waited for the lock.
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new ChapterRecorderDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside a transaction so the delete commits as a whole or not at all.
      _db.execSQL("DELETE FROM `chapter_recorder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends; the full WAL checkpoint writes the deleted pages back to
      // the main file. VACUUM then shrinks the file, but only when no outer transaction is open,
      // since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only chapter_recorder is tracked, and there are no shadow tables or views, so both maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chapter_recorder");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version passed here must match the version in TopicDatabase's @Database annotation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // chapter_name is the only nullable column; the enum, int, long and boolean fields all map
        // to NOT NULL INTEGER, and the key order follows the entity's primaryKeys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_recorder` (`username` TEXT NOT NULL, `product_type` TEXT NOT NULL, `id` TEXT NOT NULL, `topic_mode` INTEGER NOT NULL, `correct_count` INTEGER NOT NULL, `not_answer_count` INTEGER NOT NULL, `topic_count` INTEGER NOT NULL, `position` INTEGER NOT NULL, `chapter_name` TEXT, `has_submit` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`username`, `product_type`, `id`, `topic_mode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity hash, which later opens compare against the first hash passed
        // to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e316b6a00fff0de96d129018013a2efd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called on a destructive migration; the table is dropped first, and then any registered
        // callbacks are told about the reset.
        _db.execSQL("DROP TABLE IF EXISTS `chapter_recorder`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up and the callbacks run, because
        // both use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before a migration runs so they do not interfere with
        // it.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the 14 columns; in each Column the number is the position in the primary key
        // (1 to 4 in entity order), and 0 marks a non-key column.
        final HashMap<String, TableInfo.Column> _columnsChapterRecorder = new HashMap<String, TableInfo.Column>(14);
        _columnsChapterRecorder.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("product_type", new TableInfo.Column("product_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("topic_mode", new TableInfo.Column("topic_mode", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("correct_count", new TableInfo.Column("correct_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("not_answer_count", new TableInfo.Column("not_answer_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("topic_count", new TableInfo.Column("topic_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("has_submit", new TableInfo.Column("has_submit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterRecorder.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterRecorder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterRecorder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterRecorder = new TableInfo("chapter_recorder", _columnsChapterRecorder, _foreignKeysChapterRecorder, _indicesChapterRecorder);
        // Reads the real table definition from the file; on a mismatch, both descriptions go into
        // the failure message, which RoomOpenHelper turns into an error when the database is
        // opened.
        final TableInfo _existingChapterRecorder = TableInfo.read(_db, "chapter_recorder");
        if (!_infoChapterRecorder.equals(_existingChapterRecorder)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter_recorder(com.norrato.topic.db.ChapterRecorder).\n"
                  + " Expected:\n" + _infoChapterRecorder + "\n"
                  + " Found:\n" + _existingChapterRecorder);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e316b6a00fff0de96d129018013a2efd", "b9124ec5587d2d511287423ac790b167");
    // Builds the open-helper configuration from the builder's context and file name plus this
    // callback, then lets the configured factory create the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no automatic migrations, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO with the converter list its implementation reports, so Room can check the
    // required converters when the DAO is first requested.
    _typeConvertersMap.put(ChapterRecorderDao.class, ChapterRecorderDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }
}
