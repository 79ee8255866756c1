/*
 * Supplies a ForcedAuthorizedRequestInterceptor from a LoginApiRetrofitFactory, in parallel with
 * the AuthorizedRequestInterceptor factory that takes the same single input. get() resolves the
 * provider and delegates to the static method. The static method calls ApiModule.INSTANCE and
 * checks for null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.ForcedAuthorizedRequestInterceptor;

public final class ApiModule_ProvideForcedAuthorizedRequestInterceptorFactory implements Factory<ForcedAuthorizedRequestInterceptor> {
  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvideForcedAuthorizedRequestInterceptorFactory(
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public ForcedAuthorizedRequestInterceptor get() {
    // The provider is consulted on each call. Repeated get() calls invoke the module repeatedly
    // and do not reuse an earlier interceptor.
    return provideForcedAuthorizedRequestInterceptor(apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideForcedAuthorizedRequestInterceptorFactory create(
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvideForcedAuthorizedRequestInterceptorFactory(apiRetrofitFactoryProvider);
  }

  public static ForcedAuthorizedRequestInterceptor provideForcedAuthorizedRequestInterceptor(
      LoginApiRetrofitFactory apiRetrofitFactory) {
    // Throws a NullPointerException if the module returns null, so the return value is never null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideForcedAuthorizedRequestInterceptor(apiRetrofitFactory));
  }
}
