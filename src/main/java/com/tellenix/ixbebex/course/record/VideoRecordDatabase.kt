/*
 * Room database with the one video record table, exposed as a single app-wide instance built from
 * the application context on the first getInstance call.
 */
package com.tellenix.ixbebex.course.record

import androidx.room.Database
import androidx.room.RoomDatabase
import appcontext.AppContextHolder

@Database(entities = [VideoRecordEntity::class], version = 1, exportSchema = true)
abstract class VideoRecordDatabase : RoomDatabase() {
  abstract fun videoRecordDao(): VideoRecordDao

  companion object {
    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls still build only one
     * database.
     */
    private val database: VideoRecordDatabase by lazy {
      getDatabase(AppContextHolder.getContext())
    }

    @JvmStatic
    fun getInstance(): VideoRecordDatabase = database
  }
}
