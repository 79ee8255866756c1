/*
 * Supplies a FeedbackApi built from Configs. get() pulls a Configs from the injected provider and
 * passes it to the static providesFeedbackApi. That method delegates to ApiModule.INSTANCE and
 * rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.rating.FeedbackApi;

public final class ApiModule_ProvidesFeedbackApiFactory implements Factory<FeedbackApi> {
  /**
   * This provider is queried on every get() call, and the class keeps no Configs or FeedbackApi of
   * its own between calls.
   */
  private final Provider<Configs> configsProvider;

  public ApiModule_ProvidesFeedbackApiFactory(Provider<Configs> configsProvider) {
    this.configsProvider = configsProvider;
  }

  @Override
  public FeedbackApi get() {
    return providesFeedbackApi(configsProvider.get());
  }

  public static ApiModule_ProvidesFeedbackApiFactory create(Provider<Configs> configsProvider) {
    return new ApiModule_ProvidesFeedbackApiFactory(configsProvider);
  }

  public static FeedbackApi providesFeedbackApi(Configs configs) {
    // A null from the module throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesFeedbackApi(configs));
  }
}
