/*
 * Dagger module whose provider returns the chapter recorder DAO taken from the database returned
 * by TopicDatabase.getInstance.
 */
package com.norrato.topic.db;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ChapterRecorderDaoModule {

  @Provides
  public ChapterRecorderDao provideChapterRecorderDao(Context context) {
    return TopicDatabase.getInstance(context).chapterRecorderDao();
  }
}
