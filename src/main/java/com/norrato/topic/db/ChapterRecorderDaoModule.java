package com.norrato.topic.db;

import android.content.Context;

import di.InjectionModule;
import di.ProviderMethod;

@InjectionModule
public class ChapterRecorderDaoModule {

  @ProviderMethod
  public ChapterRecorderDao provideChapterRecorderDao(Context context) {
    return TopicDatabase.getInstance(context).chapterRecorderDao();
  }
}
