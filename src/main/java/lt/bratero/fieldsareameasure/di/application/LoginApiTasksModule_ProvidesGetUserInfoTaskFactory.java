/*
 * Produces GetUserInfoTask objects from a FamUserUnauthorizedLoginApi and a
 * LoginApiRetrofitFactory. get() resolves both providers and hands the values to the static
 * providesGetUserInfoTask, which delegates to LoginApiTasksModule.INSTANCE and checks the result
 * for null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;
import lt.bratero.fieldsareameasure.login.GetUserInfoTask;

public final class LoginApiTasksModule_ProvidesGetUserInfoTaskFactory
    implements Factory<GetUserInfoTask> {
  /**
   * Providers are kept rather than values, so nothing is resolved until get(), and each call
   * resolves them again.
   */
  private final Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider;

  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  public LoginApiTasksModule_ProvidesGetUserInfoTaskFactory(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider,
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    this.unauthorizedLoginApiProvider = unauthorizedLoginApiProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public GetUserInfoTask get() {
    // The login API provider is queried before the Retrofit factory provider, following Java's
    // left-to-right argument order.
    return providesGetUserInfoTask(unauthorizedLoginApiProvider.get(), apiFactoryProvider.get());
  }

  public static LoginApiTasksModule_ProvidesGetUserInfoTaskFactory create(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider,
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    return new LoginApiTasksModule_ProvidesGetUserInfoTaskFactory(
        unauthorizedLoginApiProvider, apiFactoryProvider);
  }

  public static GetUserInfoTask providesGetUserInfoTask(
      FamUserUnauthorizedLoginApi unauthorizedLoginApi, LoginApiRetrofitFactory apiFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        LoginApiTasksModule.INSTANCE.providesGetUserInfoTask(unauthorizedLoginApi, apiFactory));
  }
}
