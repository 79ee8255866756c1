/*
 * Supplies a FamBillingService from a Configs and a LoginApiRetrofitFactory. get() pulls both from
 * their providers and delegates to the static provideFamBillingService. That method calls
 * ApiModule.INSTANCE and enforces a non-null result. Other factories in this package take
 * FamBillingService as an input, so they depend on this one.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService;

public final class ApiModule_ProvideFamBillingServiceFactory implements Factory<FamBillingService> {
  private final Provider<Configs> configsProvider;

  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvideFamBillingServiceFactory(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.configsProvider = configsProvider;
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public FamBillingService get() {
    // Configs is resolved before the retrofit factory because of Java's left-to-right argument
    // order. Each call produces a fresh module invocation with no caching.
    return provideFamBillingService(configsProvider.get(), apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideFamBillingServiceFactory create(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvideFamBillingServiceFactory(configsProvider, apiRetrofitFactoryProvider);
  }

  public static FamBillingService provideFamBillingService(Configs configs,
      LoginApiRetrofitFactory apiRetrofitFactory) {
    // A null from the module turns into a NullPointerException, so consumers such as the
    // purchase-task and account-updater factories never get null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFamBillingService(configs, apiRetrofitFactory));
  }
}
