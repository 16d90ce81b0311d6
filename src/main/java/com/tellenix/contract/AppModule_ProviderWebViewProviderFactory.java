/*
 * Dagger factory for the IWebViewProvider binding. Each get() repeats the ARouter lookup in
 * AppModule.providerWebViewProvider() and passes the result to checkNotNullFromProvides, which
 * throws NullPointerException on null.
 */
package com.tellenix.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProviderWebViewProviderFactory implements Factory<IWebViewProvider> {
  private final AppModule module;

  public AppModule_ProviderWebViewProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IWebViewProvider get() {
    return providerWebViewProvider(module);
  }

  public static AppModule_ProviderWebViewProviderFactory create(AppModule module) {
    return new AppModule_ProviderWebViewProviderFactory(module);
  }

  public static IWebViewProvider providerWebViewProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerWebViewProvider());
  }
}
