/*
 * Supplies the Api object to the dependency graph. It takes a Configs and a
 * LoginApiRetrofitFactory from its two providers and passes both to ApiModule.INSTANCE.provideApi.
 * The static provideApi lets a caller that already holds both instances skip the providers.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.synchro.Api;

public final class ApiModule_ProvideApiFactory implements Factory<Api> {
  private final Provider<Configs> configsProvider;

  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvideApiFactory(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.configsProvider = configsProvider;
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public Api get() {
    // Java evaluates the arguments left to right, so Configs is fetched first. If that provider
    // throws, the retrofit factory is never requested. Nothing is cached here, so each call runs
    // the module method again.
    return provideApi(configsProvider.get(), apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideApiFactory create(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvideApiFactory(configsProvider, apiRetrofitFactoryProvider);
  }

  public static Api provideApi(Configs configs, LoginApiRetrofitFactory apiRetrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // caller ever sees a null Api.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApi(configs, apiRetrofitFactory));
  }
}
