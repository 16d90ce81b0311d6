/*
 * Dagger factory for the Retrofit.Builder binding. It takes an OkHttpClient from its provider and
 * hands it to AppModule.providerRetrofit, which returns a new builder with the RxJava adapters and
 * the Gson converter already registered.
 */
package com.tellenix.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProviderRetrofitFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProviderRetrofitFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client is requested from its provider on each get(), so each builder is paired with
    // whatever client that provider produces at that moment.
    return providerRetrofit(module, okHttpClientProvider.get());
  }

  public static AppModule_ProviderRetrofitFactory create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProviderRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit.Builder providerRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providerRetrofit(okHttpClient));
  }
}
