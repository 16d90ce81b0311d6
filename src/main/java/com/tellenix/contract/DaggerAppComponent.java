/*
 * Generated implementation of AppComponent. Each getter is answered by calling the static factory
 * methods directly with the single AppModule, with no Provider objects or caching. Because every
 * getter calls the module again, each call repeats the ARouter lookup or rebuilds the object; for
 * example, each getRetrofitBuilder call builds a new OkHttpClient through getOkHttpClient.
 * Instances are created only through Builder, which requires a module.
 */
package com.tellenix.contract;

import android.content.Context;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.debug.IDebugFunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerAppComponent extends AppComponent {
  private final DaggerAppComponent appComponent = this;

  private final AppModule appModule;

  /**
   * Implicitly runs the AppComponent constructor, so only the first build() in a process succeeds
   * and later calls throw RuntimeException.
   */
  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context getContext() {
    return AppModule_ProvideContextFactory.provideContext(appModule);
  }

  @Override
  public IAppStaticConfig getAppStaticConfig() {
    return AppModule_ProvideAppConfigFactory.provideAppConfig(appModule);
  }

  @Override
  public IWebViewProvider getWebViewProvider() {
    return AppModule_ProviderWebViewProviderFactory.providerWebViewProvider(appModule);
  }

  @Override
  public IPageNavigator getPageNavigator() {
    return AppModule_ProviderPageNavigatorFactory.providerPageNavigator(appModule);
  }

  @Override
  public IESUriHandler getESUriHandler() {
    return AppModule_ProvideESUriHandlerFactory.provideESUriHandler(appModule);
  }

  @Override
  public Retrofit.Builder getRetrofitBuilder() {
    return AppModule_ProviderRetrofitFactory.providerRetrofit(appModule, getOkHttpClient());
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    // The debug function is read straight from the module without a check, so a null value reaches
    // IOkHttpProvider; the other three inputs are null-checked.
    return AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(appModule, AppModule_ProvideContextFactory.provideContext(appModule), AppModule_ProvideOkHttpClientProviderFactory.provideOkHttpClientProvider(appModule), AppModule_ProvideAppConfigFactory.provideAppConfig(appModule), appModule.provideDebugFunction());
  }

  @Override
  public IOldApplication getOldApplication() {
    return AppModule_ProvideOldApplicationFactory.provideOldApplication(appModule);
  }

  @Override
  public IDebugFunction getDebugFunction() {
    // No null check is applied, so callers of getDebugFunction must handle null.
    return appModule.provideDebugFunction();
  }

  @Override
  public IAppInfoBridge getAppInfoBridge() {
    return AppModule_ProvideAppInfoBridgeFactory.provideAppInfoBridge(appModule);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module at once with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule(...) was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
