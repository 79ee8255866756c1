/*
 * Produces GetSubscriptionsTask objects from two dependencies, a FamUserUnauthorizedLoginApi and a
 * LoginApiRetrofitFactory. Both are held as providers and resolved inside get(), which forwards
 * them to the static providesGetSubscriptionsTask. That method calls LoginApiTasksModule.INSTANCE
 * and enforces a non-null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;
import lt.bratero.fieldsareameasure.login.GetSubscriptionsTask;

public final class LoginApiTasksModule_ProvidesGetSubscriptionsTaskFactory
    implements Factory<GetSubscriptionsTask> {
  /**
   * Each provider's get() is called once per factory get(); whether it returns the same object
   * each time is up to that provider's binding.
   */
  private final Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider;

  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  public LoginApiTasksModule_ProvidesGetSubscriptionsTaskFactory(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider,
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    this.unauthorizedLoginApiProvider = unauthorizedLoginApiProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public GetSubscriptionsTask get() {
    // Arguments are resolved in declaration order: the unauthorized login API first, then the
    // Retrofit factory.
    return providesGetSubscriptionsTask(
        unauthorizedLoginApiProvider.get(), apiFactoryProvider.get());
  }

  public static LoginApiTasksModule_ProvidesGetSubscriptionsTaskFactory create(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider,
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    return new LoginApiTasksModule_ProvidesGetSubscriptionsTaskFactory(
        unauthorizedLoginApiProvider, apiFactoryProvider);
  }

  public static GetSubscriptionsTask providesGetSubscriptionsTask(
      FamUserUnauthorizedLoginApi unauthorizedLoginApi, LoginApiRetrofitFactory apiFactory) {
    // Null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        LoginApiTasksModule.INSTANCE.providesGetSubscriptionsTask(
            unauthorizedLoginApi, apiFactory));
  }
}
