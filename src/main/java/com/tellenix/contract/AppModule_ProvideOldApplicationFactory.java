/*
 * Dagger factory for the IOldApplication binding. Every get() calls
 * AppModule.provideOldApplication() again, and the result goes through checkNotNullFromProvides,
 * which throws NullPointerException when no implementation is returned.
 */
package com.tellenix.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideOldApplicationFactory implements Factory<IOldApplication> {
  private final AppModule module;

  public AppModule_ProvideOldApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IOldApplication get() {
    return provideOldApplication(module);
  }

  public static AppModule_ProvideOldApplicationFactory create(AppModule module) {
    return new AppModule_ProvideOldApplicationFactory(module);
  }

  public static IOldApplication provideOldApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOldApplication());
  }
}
