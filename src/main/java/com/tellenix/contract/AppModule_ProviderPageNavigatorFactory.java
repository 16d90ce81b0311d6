/*
 * Dagger factory for the IPageNavigator binding. Every get() calls
 * AppModule.providerPageNavigator() again, and the result goes through checkNotNullFromProvides,
 * which throws NullPointerException when the lookup yields null.
 */
package com.tellenix.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProviderPageNavigatorFactory implements Factory<IPageNavigator> {
  private final AppModule module;

  public AppModule_ProviderPageNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPageNavigator get() {
    return providerPageNavigator(module);
  }

  public static AppModule_ProviderPageNavigatorFactory create(AppModule module) {
    return new AppModule_ProviderPageNavigatorFactory(module);
  }

  public static IPageNavigator providerPageNavigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerPageNavigator());
  }
}
