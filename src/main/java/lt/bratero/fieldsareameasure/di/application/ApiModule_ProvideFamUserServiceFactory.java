/*
 * Supplies a FamUserService built from a Configs and a LoginApiRetrofitFactory. The constructor
 * only stores the providers. get() resolves them in order and delegates to the static method,
 * which calls ApiModule.INSTANCE and rejects a null result. The account-updater factory in this
 * package consumes the FamUserService produced here.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService;

public final class ApiModule_ProvideFamUserServiceFactory implements Factory<FamUserService> {
  private final Provider<Configs> configsProvider;

  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvideFamUserServiceFactory(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.configsProvider = configsProvider;
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public FamUserService get() {
    // Both dependencies are re-resolved on each call, and nothing is cached in this factory.
    // Configs is obtained first because of left-to-right evaluation.
    return provideFamUserService(configsProvider.get(), apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideFamUserServiceFactory create(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvideFamUserServiceFactory(configsProvider, apiRetrofitFactoryProvider);
  }

  public static FamUserService provideFamUserService(Configs configs,
      LoginApiRetrofitFactory apiRetrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException rather than letting a null service
    // escape.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFamUserService(configs, apiRetrofitFactory));
  }
}
