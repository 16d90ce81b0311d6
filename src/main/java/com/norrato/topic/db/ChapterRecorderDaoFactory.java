/*
 * Supplies ChapterRecorderDao instances to the injector by delegating to ChapterRecorderDaoModule.
 * get fetches a Context from its provider and hands it to the static provideInstance, which calls
 * the module method.
 */
package com.norrato.topic.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ChapterRecorderDaoFactory implements Factory<ChapterRecorderDao> {
  private final ChapterRecorderDaoModule module;

  private final Provider<Context> contextProvider;

  public ChapterRecorderDaoFactory(ChapterRecorderDaoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChapterRecorderDao get() {
    // The Context is pulled from its provider on every get call, not once at construction, so each
    // lookup goes back through the module.
    return provideInstance(module, contextProvider.get());
  }

  public static ChapterRecorderDaoFactory create(ChapterRecorderDaoModule module,
      Provider<Context> contextProvider) {
    return new ChapterRecorderDaoFactory(module, contextProvider);
  }

  public static ChapterRecorderDao provideInstance(ChapterRecorderDaoModule module,
      Context context) {
    // A null return from the module method raises an exception here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideChapterRecorderDao(context));
  }
}
