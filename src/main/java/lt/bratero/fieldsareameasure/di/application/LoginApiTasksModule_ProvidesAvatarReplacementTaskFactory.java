/*
 * Builds an AvatarReplacementTask from an Android Context and a LoginApiRetrofitFactory, both
 * fetched from providers only when get() runs. get() resolves the providers and passes the values
 * to the static method, which delegates to LoginApiTasksModule.INSTANCE and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask;

public final class LoginApiTasksModule_ProvidesAvatarReplacementTaskFactory
    implements Factory<AvatarReplacementTask> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginApiRetrofitFactory> apiFactoryProvider;

  public LoginApiTasksModule_ProvidesAvatarReplacementTaskFactory(
      Provider<Context> contextProvider, Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    this.contextProvider = contextProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AvatarReplacementTask get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // Retrofit factory provider.
    return providesAvatarReplacementTask(contextProvider.get(), apiFactoryProvider.get());
  }

  public static LoginApiTasksModule_ProvidesAvatarReplacementTaskFactory create(
      Provider<Context> contextProvider, Provider<LoginApiRetrofitFactory> apiFactoryProvider) {
    return new LoginApiTasksModule_ProvidesAvatarReplacementTaskFactory(
        contextProvider, apiFactoryProvider);
  }

  public static AvatarReplacementTask providesAvatarReplacementTask(
      Context context, LoginApiRetrofitFactory apiFactory) {
    // A null from the module surfaces here as a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(
        LoginApiTasksModule.INSTANCE.providesAvatarReplacementTask(context, apiFactory));
  }
}
