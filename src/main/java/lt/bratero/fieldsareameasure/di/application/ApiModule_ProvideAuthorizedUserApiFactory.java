/*
 * Supplies an AuthorizedUserApi to the dependency graph. The only input is a
 * LoginApiRetrofitFactory, resolved lazily through a provider on each get() and passed to
 * ApiModule.INSTANCE. The static method can also be called directly with an existing factory.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.api.AuthorizedUserApi;

public final class ApiModule_ProvideAuthorizedUserApiFactory implements Factory<AuthorizedUserApi> {
  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvideAuthorizedUserApiFactory(
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public AuthorizedUserApi get() {
    // The factory is fetched only here, at request time, not in the constructor. Every get()
    // repeats the fetch and the module call.
    return provideAuthorizedUserApi(apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideAuthorizedUserApiFactory create(
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvideAuthorizedUserApiFactory(apiRetrofitFactoryProvider);
  }

  public static AuthorizedUserApi provideAuthorizedUserApi(
      LoginApiRetrofitFactory apiRetrofitFactory) {
    // Fails fast with a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAuthorizedUserApi(apiRetrofitFactory));
  }
}
