/*
 * Dagger factory for the IOkHttpProvider binding. Each get() repeats the ARouter lookup in
 * AppModule.provideOkHttpClientProvider() and null-checks the result. The OkHttpClient factory
 * consumes it to build the shared client.
 */
package com.tellenix.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideOkHttpClientProviderFactory implements Factory<IOkHttpProvider> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IOkHttpProvider get() {
    return provideOkHttpClientProvider(module);
  }

  public static AppModule_ProvideOkHttpClientProviderFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpClientProviderFactory(module);
  }

  public static IOkHttpProvider provideOkHttpClientProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientProvider());
  }
}
