package com.norrato.DBdefine;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.util.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * 对DBHelper 的封装, 专门处理 SQLiteOpenHelper 和 SQLiteDatabase
 * 公共方法必须加注释,不能乱改
 */
public class SQLiteTemplate {
    private static String TAG = "SQLiteTemplate";
    // sqlite helper
    private final SQLiteOpenHelper helper;
    /**
     * Used by deleteById, existsById and update; setIdColumn changes it.
     */
    protected String idColumn = "_id";
    // 可选的写入锁，为空时使用 helper 同步
    private Lock lock = null;

    /**
     * initialize SQLiteTemplate with DB helper
     */
    public SQLiteTemplate(@NonNull SQLiteOpenHelper dbHelper) {
        helper = dbHelper;
    }

    /**
     * initialize SQLiteTemplate with DB helper and id column
     */
    public SQLiteTemplate(SQLiteOpenHelper dbHelper, String idColumn) {
        this(dbHelper);
        setIdColumn(idColumn);
    }

    /**
     * initialize SQLiteTemplate with DB helper and SQLite lock used for writes
     */
    public SQLiteTemplate(@NonNull SQLiteOpenHelper dbHelper, Lock lock) {
        this(dbHelper);
        this.lock = lock;
    }

    /**
     * RowMapper
     *
     * @param <T> usually SQLiteBean
     */
    public interface RowMapper<T> {
        /**
         * rowNumber is the cursor position in list queries but the total row count in queryOne and
         * queryOneRaw.
         */
        T mapRow(Cursor cursor, int rowNumber);
    }


    /**
     * SQLite Write interface, it's helpful to separate SQLiteDatabase and Lock, and return affect rows
     */
    public interface WriteCallback {
        /**
         * execute hands this value back. It returns 0 instead when the callback throws.
         */
        long execute(SQLiteDatabase db);
    }


    /**
     * execute SQLite Query statement
     *
     * @param db SQLiteDatabase
     * @param rowMapper rowMapper
     * @param table table name
     * @param columns table column name
     * @param selection query statement
     * @param selectionArgs query arguments
     * @param groupBy columns to group
     * @param having filter the groups
     * @param orderBy sort column
     * @param limit limit num
     * @param <T> generic T
     * @return List<T></>
     */
    public static <T> List<T> queryAll(SQLiteDatabase db, RowMapper<T> rowMapper,
                                       String table, String[] columns,
                                       String selection, String[] selectionArgs,
                                       String groupBy, String having,
                                       String orderBy, String limit) {
        // Static and unlocked; the caller supplies db. Errors are logged and the rows mapped so
        // far are still returned.
        List<T> queryResults = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            // 数据必须调用游标才能获取，所以这里需要循环迭代
            while (cursor.moveToNext()) {
                T mappedResult = rowMapper.mapRow(cursor, cursor.getPosition());
                queryResults.add(mappedResult);
            }
        } catch (Exception e) {
            AppLog.logError(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return queryResults;
    }

    /**
     * Query the first row of table, don't forget to limit the query sql
     *
     * @param rowMapper rowMapper
     * @param table table name
     * @param columns table column name
     * @param selection query statement
     * @param selectionArgs query args
     * @param groupBy query group by
     * @param having query having
     * @param orderBy query order by
     * @param limit query limit
     * @param <T> generic T
     * @return the query result
     */
    public <T> T queryOne(RowMapper<T> rowMapper,
                          String table, String[] columns,
                          String selection, String[] selectionArgs,
                          String groupBy, String having,
                          String orderBy, String limit) {
        // Returns null when there is no row or the query fails.
        T result = null;
        Cursor cursor = null;
        try {
            cursor = getDatabase(false).query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            if (cursor.moveToFirst()) {
                // Passes the row count, not position 0, as rowNumber.
                result = rowMapper.mapRow(cursor, cursor.getCount());
            }
        } catch (Exception e) {
            AppLog.logError(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * @param table  table name
     * @param column table column
     * @param value  value
     * @return affect rows
     */
    public int deleteWhere(String table, String column, String value) {
        // Goes straight to the database without the write lock. column is pasted into the SQL;
        // only value is bound.
        return getDatabase(true).delete(table, column + "=?", new String[]{value});
    }

    public int deleteById(String tableName, String id) {
        return deleteWhere(tableName, idColumn, id);
    }

    public SQLiteDatabase getDatabase(boolean writeable) {
        if (writeable) {
            return helper.getWritableDatabase();
        }
        return helper.getReadableDatabase();
    }

    /**
     * The method do not recommend using, please consider use {@link #execute}
     *
     * @param table          table name
     * @param nullColumnHack mostly null, if values is null, need nullColumnHack
     * @param values         the values insert to DB
     * @return affect rows
     */
    public long insert(@NonNull final String table, @Nullable final String nullColumnHack,
                       @NonNull final ContentValues values) {
        return execute(new WriteCallback() {
            @Override
            public long execute(SQLiteDatabase db) {
                // db.insert returns the new row id, or -1 on failure.
                return db.insert(table, nullColumnHack, values);
            }
        });
    }

    /**
     * @param table   table name
     * @param whereId where id
     * @return if a row with the id exists, return true, otherwise, return false
     */
    public boolean existsById(String table, String whereId) {
        return existsWhere(table, idColumn, whereId);
    }

    public boolean existsWhere(String table, String where, String value) {
        // table and where are pasted into the SQL; only value is bound as an argument.
        return existsRaw("SELECT COUNT(*) FROM " + table + " WHERE " + where + " =?",
                new String[]{value});
    }

    /**
     * There is no catch here, so query errors reach the caller, unlike the query helpers; the
     * cursor is still closed.
     */
    public boolean existsRaw(String sql, String[] paramArray) {
        SQLiteDatabase db = getDatabase(false);
        boolean returnValue = false;
        Cursor cursor = db.rawQuery(sql, paramArray);
        try {
            if (cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    returnValue = true;
                }
            }
        } finally {
            cursor.close();
        }
        return returnValue;
    }

    /**
     * Query SQLiteBean List<T/> by RowMapper
     *
     * @return SQLiteBean List<T/>
     */
    public <T> List<T> queryAllRaw(RowMapper<T> rowMapper,
                                   String sql, String[] selectionArgs) {
        List<T> results = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = getDatabase(false).rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                T item = rowMapper.mapRow(cursor, cursor.getPosition());
                results.add(item);
            }
        } catch (Exception e) {
            AppLog.logError(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    public <T> List<T> queryAllWith(RowMapper<T> rowMapper,
                                    String table, String[] columns,
                                    String selection, String[] selectionArgs,
                                    String groupBy, String having,
                                    String orderBy, String limit) {
        List<T> results = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = getDatabase(false).query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            while (cursor.moveToNext()) {
                T item = rowMapper.mapRow(cursor, cursor.getPosition());
                results.add(item);
            }
        } catch (Exception e) {
            AppLog.logError(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * The sql is run with no bound arguments.
     */
    public <T> T queryOneRaw(RowMapper<T> rowMapper, String sql) {
        Cursor cursor = null;
        T result = null;

        try {
            cursor = getDatabase(false).rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                result = rowMapper.mapRow(cursor, cursor.getCount());
            }
        } catch (Exception e) {
            AppLog.logError(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The method do not recommend using, use {@link #execute}
     *
     * @param table          table name
     * @param nullColumnHack mostly null
     * @param values         the values need to insert or replace
     * @return affect rows
     */
    public long replace(@NonNull final String table, @Nullable final String nullColumnHack,
                        @NonNull final ContentValues values) {
        return execute(new WriteCallback() {
            @Override
            public long execute(SQLiteDatabase db) {
                // db.replace returns the row id, or -1 on failure.
                return db.replace(table, nullColumnHack, values);
            }
        });
    }

    public void setIdColumn(String idColumn) {
        this.idColumn = idColumn;
    }

    /**
     * 检查某表是否存在
     *
     * @param tableName 表名
     * @return true的话就是存在，false不存在
     */
    public boolean tableExists(String tableName) {
        if (tableName == null) {
            return false;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean result = false;
        try {
            db = getDatabase(false);
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            // The name is trimmed before matching; only entries of type 'table' are counted.
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            // Any error is logged and the method reports false.
            AppLog.logClassError(SQLiteTemplate.class, e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }

        }
        return result;
    }

    /**
     * The method do not recommend using, use {@link #execute}
     * 通过ID更新表内容
     * <p>
     */
    public int update(String table, String id, ContentValues v) {
        // Runs without the write lock or the helper monitor.
        return getDatabase(true).update(table, v, idColumn + "=?", new String[]{id});
    }

    /**
     * 还是推荐使用 Execute 方法来存储数据
     * execute write with the lock, or synchronized on the helper when no lock is set
     *
     * @param writeCallback WriteCallback
     * @return affect rows
     */
    public long execute(@NonNull WriteCallback writeCallback) {
        // Exceptions are logged and 0 is returned. Writes under the lock and writes synchronized
        // on the helper do not exclude each other.
        SQLiteDatabase writeableDB;
        long ret = 0;
        if (lock != null) {
            lock.lock();
            try {
                writeableDB = getDatabase(true);
                ret = writeCallback.execute(writeableDB);
            } catch (Exception e) {
                AppLog.logError(TAG, e);
            } finally {
                // Released in finally, so a failing callback never leaves the lock held.
                this.lock.unlock();
            }
        } else {
            synchronized (helper) {
                try {
                    ret = writeCallback.execute(getDatabase(true));
                } catch (Exception e) {
                    AppLog.logError(TAG, e);
                }
            }
        }
        return ret;
    }
}
