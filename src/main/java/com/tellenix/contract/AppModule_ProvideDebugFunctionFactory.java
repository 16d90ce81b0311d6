/*
 * Dagger factory for the optional IDebugFunction binding. Unlike the sibling factories, it applies
 * no null check, in line with the @Nullable provider method, so get() and provideDebugFunction may
 * return null to their callers.
 */
package com.tellenix.contract;

import androidx.annotation.Nullable;

import com.tellenix.contract.debug.IDebugFunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AppModule_ProvideDebugFunctionFactory implements Factory<IDebugFunction> {
  private final AppModule module;

  public AppModule_ProvideDebugFunctionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IDebugFunction get() {
    return provideDebugFunction(module);
  }

  public static AppModule_ProvideDebugFunctionFactory create(AppModule module) {
    return new AppModule_ProvideDebugFunctionFactory(module);
  }

  @Nullable
  public static IDebugFunction provideDebugFunction(AppModule instance) {
    return instance.provideDebugFunction();
  }
}
