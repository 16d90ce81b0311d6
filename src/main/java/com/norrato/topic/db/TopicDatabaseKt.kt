/*
 * Exposes the chapter recorder DAO from the shared TopicDatabase instance.
 */
package com.norrato.topic.db

import android.content.Context

fun getChapterRecorderDao(context: Context): ChapterRecorderDao {
    return TopicDatabase.getInstance(context).chapterRecorderDao()
}
