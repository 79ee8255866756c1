/*
 * Supplies an AuthenticationTask built from a LoginApiRetrofitFactory and an
 * AvatarReplacementTask, forwarding both to LoginApiTasksModule.INSTANCE. get() resolves the two
 * providers, and the static providesAuthenticationTask rejects a null result with a
 * NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask;

public final class LoginApiTasksModule_ProvidesAuthenticationTaskFactory implements Factory<AuthenticationTask> {
  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  /**
   * The authentication task receives the avatar replacement task as a dependency, so this provider
   * is resolved before the task is built.
   */
  private final Provider<AvatarReplacementTask> avatarReplacementTaskProvider;

  public LoginApiTasksModule_ProvidesAuthenticationTaskFactory(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider,
      Provider<AvatarReplacementTask> avatarReplacementTaskProvider) {
    this.apiFactoryProvider = apiFactoryProvider;
    this.avatarReplacementTaskProvider = avatarReplacementTaskProvider;
  }

  /**
   * Resolves the Retrofit factory, then the avatar task, and builds a new AuthenticationTask on
   * every call.
   */
  @Override
  public AuthenticationTask get() {
    return providesAuthenticationTask(apiFactoryProvider.get(), avatarReplacementTaskProvider.get());
  }

  public static LoginApiTasksModule_ProvidesAuthenticationTaskFactory create(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider,
      Provider<AvatarReplacementTask> avatarReplacementTaskProvider) {
    return new LoginApiTasksModule_ProvidesAuthenticationTaskFactory(apiFactoryProvider, avatarReplacementTaskProvider);
  }

  /**
   * Direct entry for resolved values; the argument order matches the module method.
   */
  public static AuthenticationTask providesAuthenticationTask(LoginApiRetrofitFactory apiFactory,
      AvatarReplacementTask avatarReplacementTask) {
    return Preconditions.checkNotNullFromProvides(LoginApiTasksModule.INSTANCE.providesAuthenticationTask(apiFactory, avatarReplacementTask));
  }
}
