/*
 * Supplies an AuthorizedRequestInterceptor to the dependency graph from a single input, the
 * LoginApiRetrofitFactory. get() resolves that input through the stored provider and delegates to
 * the static method. The static method forwards to ApiModule.INSTANCE and checks that the result
 * is not null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.interceptors.AuthorizedRequestInterceptor;

public final class ApiModule_ProvideAuthorizedRequestInterceptorFactory implements Factory<AuthorizedRequestInterceptor> {
  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvideAuthorizedRequestInterceptorFactory(
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public AuthorizedRequestInterceptor get() {
    // The provider is queried on every call and the module method runs again each time. Nothing is
    // kept between calls.
    return provideAuthorizedRequestInterceptor(apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideAuthorizedRequestInterceptorFactory create(
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvideAuthorizedRequestInterceptorFactory(apiRetrofitFactoryProvider);
  }

  public static AuthorizedRequestInterceptor provideAuthorizedRequestInterceptor(
      LoginApiRetrofitFactory apiRetrofitFactory) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // code that receives the interceptor.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAuthorizedRequestInterceptor(apiRetrofitFactory));
  }
}
