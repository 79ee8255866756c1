/*
 * Yields ResetPasswordTask instances by resolving a LoginApiRetrofitFactory provider in get(). The
 * value is passed to LoginApiTasksModule.INSTANCE through the static providesResetPasswordTask,
 * which also guards against null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask;

public final class LoginApiTasksModule_ProvidesResetPasswordTaskFactory
    implements Factory<ResetPasswordTask> {
  /**
   * Resolved lazily; the factory keeps no task between calls.
   */
  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  public LoginApiTasksModule_ProvidesResetPasswordTaskFactory(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ResetPasswordTask get() {
    // Each call queries the provider afresh and invokes the module once.
    return providesResetPasswordTask(apiFactoryProvider.get());
  }

  public static LoginApiTasksModule_ProvidesResetPasswordTaskFactory create(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    return new LoginApiTasksModule_ProvidesResetPasswordTaskFactory(apiFactoryProvider);
  }

  public static ResetPasswordTask providesResetPasswordTask(LoginApiRetrofitFactory apiFactory) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        LoginApiTasksModule.INSTANCE.providesResetPasswordTask(apiFactory));
  }
}
