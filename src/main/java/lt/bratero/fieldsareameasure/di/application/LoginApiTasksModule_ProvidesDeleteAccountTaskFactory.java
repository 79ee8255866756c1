/*
 * Supplies DeleteAccountTask instances by resolving a LoginApiRetrofitFactory from its provider on
 * each get() and delegating construction to LoginApiTasksModule.INSTANCE. The static method runs
 * the same step with a dependency that is already resolved.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.use_case.delete.DeleteAccountTask;

public final class LoginApiTasksModule_ProvidesDeleteAccountTaskFactory
    implements Factory<DeleteAccountTask> {
  /**
   * Not dereferenced until get(), so the factory can be built before the dependency exists.
   */
  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  public LoginApiTasksModule_ProvidesDeleteAccountTaskFactory(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public DeleteAccountTask get() {
    return providesDeleteAccountTask(apiFactoryProvider.get());
  }

  public static LoginApiTasksModule_ProvidesDeleteAccountTaskFactory create(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    return new LoginApiTasksModule_ProvidesDeleteAccountTaskFactory(apiFactoryProvider);
  }

  public static DeleteAccountTask providesDeleteAccountTask(LoginApiRetrofitFactory apiFactory) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(
        LoginApiTasksModule.INSTANCE.providesDeleteAccountTask(apiFactory));
  }
}
