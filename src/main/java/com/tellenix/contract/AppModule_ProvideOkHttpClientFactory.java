/*
 * Dagger factory that assembles the OkHttpClient binding from four other bindings: the Context,
 * the IOkHttpProvider, the static config and the optional debug function. It holds a Provider for
 * each one and delegates the actual build to AppModule.provideOkHttpClient.
 */
package com.tellenix.contract;

import android.content.Context;

import com.tellenix.contract.debug.IDebugFunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IOkHttpProvider> okHttpProvider;

  private final Provider<IAppStaticConfig> appConfigProvider;

  /**
   * The value this provider yields may be null; it is never checked and goes straight to the
   * module.
   */
  private final Provider<IDebugFunction> debugFunctionProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<IOkHttpProvider> okHttpProvider,
      Provider<IAppStaticConfig> appConfigProvider,
      Provider<IDebugFunction> debugFunctionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpProvider = okHttpProvider;
    this.appConfigProvider = appConfigProvider;
    this.debugFunctionProvider = debugFunctionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call pulls a fresh value from all four providers in argument order, so with unscoped
    // bindings every get() repeats the lookups and builds a new client.
    return provideOkHttpClient(
        module, contextProvider.get(), okHttpProvider.get(), appConfigProvider.get(), debugFunctionProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<IOkHttpProvider> okHttpProvider,
      Provider<IAppStaticConfig> appConfigProvider,
      Provider<IDebugFunction> debugFunctionProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, contextProvider, okHttpProvider, appConfigProvider, debugFunctionProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      AppModule instance, Context context, IOkHttpProvider okHttpProvider, IAppStaticConfig appConfig, IDebugFunction debugFunction) {
    // Only the finished client is null-checked here, not its inputs.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, okHttpProvider, appConfig, debugFunction));
  }
}
