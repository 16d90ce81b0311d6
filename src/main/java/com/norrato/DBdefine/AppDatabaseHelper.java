/*
 * Opens and versions one SQLite database per product prefix, and caches each helper in a static
 * map so all callers with the same prefix share one helper and connection. onCreate runs
 * createTables and then adds the DoTopicInfo table. onUpgrade copies wrong-set data for schemas
 * older than 24, drops five tables for schemas older than 21, runs createTables again, and
 * rebuilds DoTopicInfo through migrateTable for schemas older than 25. Each helper also lazily
 * builds one DoTopicInfoStore, which reads and writes through a ChapterRecorderDao rather than
 * through this helper's tables.
 */
package com.norrato.DBdefine;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.DBdefine.tables.DoTopicInfoTable;
import com.norrato.DBdefine.tables.EverStarLogTable;
import com.norrato.DBdefine.tables.FavoriteTable;
import com.norrato.DBdefine.tables.NoteTable;
import com.norrato.DBdefine.tables.ProductTable;
import com.norrato.DBdefine.tables.TestNetRankTable;
import com.norrato.DBdefine.tables.TopicRecordTable;
import com.norrato.DBdefine.tables.UserInfoUploadTable;
import com.norrato.DBdefine.tables.WrongSetTable;
import com.norrato.global.AppProductManager;
import com.norrato.topic.db.ChapterRecorderDao;
import com.norrato.topic.db.ChapterRecorderDaoModule;
import com.norrato.util.AppLog;
import com.tellenix.contract.AppComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared write lock; DoTopicInfoSqlTemplate passes it to SQLiteTemplate, so that template's
     * execute calls on the default helper run one at a time.
     */
    public static final Lock LOCK = new ReentrantLock();
    private static final String TAG = "DBHelper";
    private static final boolean DEBUG = false;
    private static final int VERSION_1 = 5;
    private static final int VERSION_24 = 24;
    private static final int VERSION_25 = 25;
    /**
     * Passed to the superclass by the two-argument constructor; raising it makes SQLiteOpenHelper
     * call onUpgrade with the stored version as oldVersion.
     */
    private static final int DB_VERSION = VERSION_25;// 数据库版本
    private static final String DB_NAME = "EVERSTAR_DB";
    private static final int VERSION_20 = 20;
    private static final int VERSION_21 = 21;
    //这些map 用于存储单例
    private static final Map<String, AppDatabaseHelper> INSTANCES = new ConcurrentHashMap<>();
    /**
     * Set only by the two-argument constructor, which is the one getInstance uses;
     * getTopicInfoStore hands it to the DAO module and to the store.
     */
    private Context context;

    @Nullable
    private DoTopicInfoStore store;

    private AppDatabaseHelper(Context context, String name) {
        super(context, name, null, DB_VERSION);
        this.context = context;
    }

    private AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * Runs both at creation and on every upgrade, so an upgrade from version 21 or later reaches
     * these statements while the tables still exist; the Message statement allows for that with IF
     * NOT EXISTS.
     */
    private void createTables(SQLiteDatabase db) {
        execSql(db, ProductTable.createSql());
        execSql(db, WrongSetTable.createSql());
        execSql(db, FavoriteTable.createSql());
        execSql(db, NoteTable.createSql());
        execSql(db, TopicRecordTable.createSql());
        execSql(db, UserInfoUploadTable.createSql());
        execSql(db, TestNetRankTable.createSql());
        execSql(db, EverStarLogTable.createSql());
        execSql(db, "CREATE TABLE IF NOT EXISTS Message (_id INTEGER PRIMARY KEY,"
                + "url TEXT,"
                + "insertTime TEXT,"
                + "readCount INTEGER,"
                + "info TEXT,"
                + "type INTEGER,"
                + "messagePush TEXT"
                + " )");
    }

    /**
     * execute sql
     */
    private static void execSql(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    /**
     * 删除表格
     */
    private void dropTable(SQLiteDatabase db, String tableName) {
        // The table name is concatenated into the SQL; only literal names are passed in this file.
        String sql = "DROP TABLE IF EXISTS " + tableName;
        execSql(db, sql);
    }


    /**
     * 创建数据库时建表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
        // DoTopicInfo is left out of createTables, so it is created here on a fresh database and
        // only through migrateTable on upgrade.
        execSql(db, DoTopicInfoTable.createSql());
    }

    /**
     * 升级数据库表结构
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade: " + oldVersion + "--- " + newVersion);

        // Runs first, before any table is dropped or recreated; the value returned by
        // copyFromOldTable is only logged.
        if (oldVersion < VERSION_24) {
            AppLog.logInfo(TAG, "copyWrongSetFromOldTable:" + WrongSetTable.copyFromOldTable(db));
        }

        // 如果版本小于21，先将之前的表删除
        if (oldVersion < VERSION_21) {
            // Example: upgrading from 20 to 25 runs all three branches in order (copy, drop these
            // five tables, createTables, migrate DoTopicInfo); upgrading from 24 runs only
            // createTables and the migration.
            dropTable(db, "MyFavorite");
            dropTable(db, "MyNote");
            dropTable(db, "UserInfoUpload");
            dropTable(db, "TestNetRank");
            dropTable(db, "EverStarLog");
        }

        // 创建所有表
        createTables(db);

        if (oldVersion < VERSION_25) {
            Log.d(TAG, "onUpgrade: 升级了");
            // The DoTopicInfo column list is used on both sides of the copy, so every listed
            // column must exist in the old table as well as the new one.
            migrateTable(db, "DoTopicInfo", DoTopicInfoTable.createSql(), DoTopicInfoTable.columns());
        }
    }


    /**
     * 备份数据库，复制了表区进行修改后再复制回数据
     */
    public static void migrateTable(SQLiteDatabase db, String tableName, String createNewTableSQL, String tableColumnNames) {
        Log.d(TAG, "记录下");
        // Rename, create, copy and drop run in one transaction; if any step throws, the exception
        // is printed, success is never marked and endTransaction rolls the steps back.
        db.beginTransaction();
        try {
            /**将旧表重命名为临时表 */
            String tempTableName = tableName + "_temp";
            // Renaming first frees the original name so the new schema can be created under it.
            String alterTableSQL = "ALTER TABLE " + tableName + " RENAME TO " + tempTableName;
            db.execSQL(alterTableSQL);

            /**创建最新的表 */
            execSql(db, createNewTableSQL);

            /**导入所有数据 */
            String insertSQL = "INSERT INTO " + tableName + " (" + tableColumnNames + ") "
                    + " SELECT " + tableColumnNames + " FROM " + tempTableName;
            // Copies only the listed columns; any other new column takes its default. Example:
            // columns "a,b" give INSERT INTO DoTopicInfo (a,b) SELECT a,b FROM DoTopicInfo_temp.
            db.execSQL(insertSQL);

            /**删除备份表 */
            String dropTempSQL = "DROP TABLE IF EXISTS " + tempTableName;
            db.execSQL(dropTempSQL);
            // Marked last, so the transaction commits only when all four statements have
            // succeeded.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }


    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public static AppDatabaseHelper getDefault() {
        // Takes the context from AppComponent and then follows the same product-type path as
        // getInstance(Context).
        return getInstance(AppComponent.getInstance().getContext());
    }

    public static AppDatabaseHelper getInstance(@NonNull Context context) {
        util.Preconditions.checkNotNull(context);
        AppProductManager appManager = AppProductManager.getInstance(context);
        // The current product's type becomes the cache key and the source of the database file
        // prefix.
        final String productType = appManager.getProduct().getProductType();
        return getInstance(context, productType);
    }


    public static AppDatabaseHelper getInstance(@NonNull Context context, @NonNull String productPrefix) {
        // The file name is the derived prefix followed by EVERSTAR_DB, while the cache key is the
        // raw productPrefix argument.
        String prefix = AppProductManager.getProductPrefix(productPrefix);
        String dbNameWithPrefix = prefix + DB_NAME;

        util.Preconditions.checkNotNull(context);
        util.Preconditions.checkNotNull(productPrefix);
        // The class lock makes the check and the put one step, so two threads asking for a new key
        // cannot each build a helper.
        synchronized (AppDatabaseHelper.class) {
            if (INSTANCES.get(productPrefix) == null) {
                AppDatabaseHelper db = new AppDatabaseHelper(context, dbNameWithPrefix);
                // 关闭 wal
                db.setWriteAheadLoggingEnabled(false);
                INSTANCES.put(productPrefix, db);
            }
        }
        return INSTANCES.get(productPrefix);
    }

    /**
     * 清除缓存的DB实例
     */
    public static void clearInstances() {
        // Closes every cached helper before emptying the map; a later getInstance call builds new
        // helpers.
        for (AppDatabaseHelper helper : INSTANCES.values()) {
            helper.close();
        }
        INSTANCES.clear();
    }

    /**
     * Synchronized so concurrent first calls build only one store for this helper.
     */
    public synchronized DoTopicInfoStore getTopicInfoStore() {
        if (store == null) {
            ChapterRecorderDao dao = new ChapterRecorderDaoModule().provideChapterRecorderDao(context);
            store = new DoTopicInfoStoreImpl(dao, context);
        }
        return store;
    }
}
