/*
 * Supplies a FamUserUnauthorizedLoginApi from a Configs and a LoginApiRetrofitFactory, the same
 * pair of inputs the user and billing service factories use. get() resolves the two providers and
 * passes them to the static method. The static method forwards to ApiModule.INSTANCE and checks
 * the result. The static entry point takes ready instances, so it can be used without any
 * Provider.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;

public final class ApiModule_ProvideFamUserUnauthorizedLoginApiFactory implements Factory<FamUserUnauthorizedLoginApi> {
  private final Provider<Configs> configsProvider;

  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvideFamUserUnauthorizedLoginApiFactory(
      Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.configsProvider = configsProvider;
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public FamUserUnauthorizedLoginApi get() {
    // Configs is fetched before the retrofit factory. If either provider throws, the module method
    // is not reached.
    return provideFamUserUnauthorizedLoginApi(configsProvider.get(), apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideFamUserUnauthorizedLoginApiFactory create(
      Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvideFamUserUnauthorizedLoginApiFactory(configsProvider, apiRetrofitFactoryProvider);
  }

  public static FamUserUnauthorizedLoginApi provideFamUserUnauthorizedLoginApi(Configs configs,
      LoginApiRetrofitFactory apiRetrofitFactory) {
    // Converts a null module result into a NullPointerException, so every path through this
    // factory returns a non-null API or throws.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFamUserUnauthorizedLoginApi(configs, apiRetrofitFactory));
  }
}
