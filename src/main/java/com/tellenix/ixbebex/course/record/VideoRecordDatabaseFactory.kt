/*
 * Builds a new Room database named ixbebex_video_record on every call, with no caching here, so
 * callers must keep the instance.
 */
package com.tellenix.ixbebex.course.record

import android.content.Context
import androidx.room.Room

fun getDatabase(context: Context): VideoRecordDatabase = buildDatabase(context)

private fun buildDatabase(context: Context): VideoRecordDatabase {
    return Room.databaseBuilder(
        context,
        VideoRecordDatabase::class.java,
        "ixbebex_video_record"
    ).build()
}
