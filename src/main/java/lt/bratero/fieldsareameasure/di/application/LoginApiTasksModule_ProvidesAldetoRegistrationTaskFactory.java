/*
 * Turns a LoginApiRetrofitFactory, fetched from a provider at request time, into an
 * AldetoRegistrationTask by delegating to LoginApiTasksModule.INSTANCE, with get() for graph use
 * and a static method for direct calls.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask;

/**
 * Factory for AldetoRegistrationTask with a single LoginApiRetrofitFactory dependency. Nothing is
 * cached, so each get() yields the module's fresh result.
 */
public final class LoginApiTasksModule_ProvidesAldetoRegistrationTaskFactory
    implements Factory<AldetoRegistrationTask> {
  /**
   * Stored as a provider and read only inside get(), so building this factory resolves nothing.
   */
  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  public LoginApiTasksModule_ProvidesAldetoRegistrationTaskFactory(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AldetoRegistrationTask get() {
    return providesAldetoRegistrationTask(apiFactoryProvider.get());
  }

  /**
   * Same effect as calling the constructor.
   */
  public static LoginApiTasksModule_ProvidesAldetoRegistrationTaskFactory create(
      Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    return new LoginApiTasksModule_ProvidesAldetoRegistrationTaskFactory(apiFactoryProvider);
  }

  public static AldetoRegistrationTask providesAldetoRegistrationTask(
      LoginApiRetrofitFactory apiFactory) {
    // Wraps the module result in checkNotNullFromProvides, which throws NullPointerException when
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(
        LoginApiTasksModule.INSTANCE.providesAldetoRegistrationTask(apiFactory));
  }
}
