/*
 * Dagger factory for the IESUriHandler binding. Each get() repeats the ARouter lookup in
 * AppModule.provideESUriHandler() and passes the result to checkNotNullFromProvides, which throws
 * NullPointerException on null.
 */
package com.tellenix.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideESUriHandlerFactory implements Factory<IESUriHandler> {
  private final AppModule module;

  public AppModule_ProvideESUriHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IESUriHandler get() {
    return provideESUriHandler(module);
  }

  public static AppModule_ProvideESUriHandlerFactory create(AppModule module) {
    return new AppModule_ProvideESUriHandlerFactory(module);
  }

  public static IESUriHandler provideESUriHandler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideESUriHandler());
  }
}
