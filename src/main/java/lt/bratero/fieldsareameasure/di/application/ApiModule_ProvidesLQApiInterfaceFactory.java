/*
 * Supplies an LQApiInterface. get() takes a Context and a Configs from its providers and passes
 * them to the static providesLQApiInterface. That method delegates to ApiModule.INSTANCE and turns
 * a null module result into a NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.search.data.locationiq.LQApiInterface;

public final class ApiModule_ProvidesLQApiInterfaceFactory implements Factory<LQApiInterface> {
  private final Provider<Context> contextProvider;

  private final Provider<Configs> configsProvider;

  public ApiModule_ProvidesLQApiInterfaceFactory(Provider<Context> contextProvider,
      Provider<Configs> configsProvider) {
    this.contextProvider = contextProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public LQApiInterface get() {
    return providesLQApiInterface(contextProvider.get(), configsProvider.get());
  }

  /**
   * Only stores the two providers; neither is queried until get() runs, so creating the factory
   * resolves nothing.
   */
  public static ApiModule_ProvidesLQApiInterfaceFactory create(Provider<Context> contextProvider,
      Provider<Configs> configsProvider) {
    return new ApiModule_ProvidesLQApiInterfaceFactory(contextProvider, configsProvider);
  }

  public static LQApiInterface providesLQApiInterface(Context context, Configs configs) {
    // Callable without a factory instance when both arguments are already at hand.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesLQApiInterface(context, configs));
  }
}
