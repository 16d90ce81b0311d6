/*
 * Dagger factory for the IAppStaticConfig binding. Both get() and the static provideAppConfig call
 * AppModule.provideAppConfig() on every use and pass the result to checkNotNullFromProvides, which
 * throws NullPointerException when the lookup returns null.
 */
package com.tellenix.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideAppConfigFactory implements Factory<IAppStaticConfig> {
  private final AppModule module;

  public AppModule_ProvideAppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IAppStaticConfig get() {
    return provideAppConfig(module);
  }

  public static AppModule_ProvideAppConfigFactory create(AppModule module) {
    return new AppModule_ProvideAppConfigFactory(module);
  }

  public static IAppStaticConfig provideAppConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig());
  }
}
