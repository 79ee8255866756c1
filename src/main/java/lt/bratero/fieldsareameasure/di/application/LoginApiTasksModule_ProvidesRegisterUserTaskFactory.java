/*
 * Supplies RegisterUserTask objects built from a FamUserUnauthorizedLoginApi and a
 * LoginApiRetrofitFactory. The two providers are stored untouched at construction. get() resolves
 * them and calls the static providesRegisterUserTask, which passes them to
 * LoginApiTasksModule.INSTANCE and refuses a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;
import lt.bratero.fieldsareameasure.login.RegisterUserTask;

public final class LoginApiTasksModule_ProvidesRegisterUserTaskFactory
    implements Factory<RegisterUserTask> {
  private final Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider;

  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  /**
   * Only assigns the fields; neither provider is called here.
   */
  public LoginApiTasksModule_ProvidesRegisterUserTaskFactory(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider,
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    this.unauthorizedLoginApiProvider = unauthorizedLoginApiProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public RegisterUserTask get() {
    // Both providers are resolved on every call, the login API first.
    return providesRegisterUserTask(unauthorizedLoginApiProvider.get(), apiFactoryProvider.get());
  }

  public static LoginApiTasksModule_ProvidesRegisterUserTaskFactory create(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedLoginApiProvider,
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    return new LoginApiTasksModule_ProvidesRegisterUserTaskFactory(
        unauthorizedLoginApiProvider, apiFactoryProvider);
  }

  public static RegisterUserTask providesRegisterUserTask(
      FamUserUnauthorizedLoginApi unauthorizedLoginApi, LoginApiRetrofitFactory apiFactory) {
    // A null task from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        LoginApiTasksModule.INSTANCE.providesRegisterUserTask(unauthorizedLoginApi, apiFactory));
  }
}
