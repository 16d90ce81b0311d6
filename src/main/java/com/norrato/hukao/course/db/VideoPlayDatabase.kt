package com.norrato.hukao.course.db

import android.content.Context

/**
 * Where the legacy course screens read the play records from.
 */
object VideoPlayDatabase {
    @JvmStatic
    fun getInstance(context: Context): VideoPlayDao = VideoPlayDao()
}
