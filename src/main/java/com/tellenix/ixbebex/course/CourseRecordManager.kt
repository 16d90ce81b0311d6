/*
 * Groups course play-record calls; clearing records delegates to PlayRecordManager's record sync.
 */
package com.tellenix.ixbebex.course

import android.content.Context
import com.tellenix.ixbebex.course.record.PlayRecordManager

object CourseRecordManager {

    @JvmStatic
    fun prepare(context: Context) = Unit

    fun clearRecords() {
        PlayRecordManager.syncRecords()
    }
}
