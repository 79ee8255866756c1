/*
 * Supplies an InHouseSearchApiInterface from a Context and Configs. get() resolves both providers,
 * Context first because Java evaluates arguments left to right, and hands them to the static
 * providesInHouseSearchApiInterface. That method calls ApiModule.INSTANCE and throws
 * NullPointerException if the module returns null.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.search.data.internal.InHouseSearchApiInterface;

public final class ApiModule_ProvidesInHouseSearchApiInterfaceFactory implements Factory<InHouseSearchApiInterface> {
  private final Provider<Context> contextProvider;

  private final Provider<Configs> configsProvider;

  public ApiModule_ProvidesInHouseSearchApiInterfaceFactory(Provider<Context> contextProvider,
      Provider<Configs> configsProvider) {
    this.contextProvider = contextProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public InHouseSearchApiInterface get() {
    // Nothing is cached here, so two calls invoke the module method twice.
    return providesInHouseSearchApiInterface(contextProvider.get(), configsProvider.get());
  }

  public static ApiModule_ProvidesInHouseSearchApiInterfaceFactory create(
      Provider<Context> contextProvider, Provider<Configs> configsProvider) {
    return new ApiModule_ProvidesInHouseSearchApiInterfaceFactory(contextProvider, configsProvider);
  }

  public static InHouseSearchApiInterface providesInHouseSearchApiInterface(Context context,
      Configs configs) {
    // Being static, this lets callers that already hold a Context and Configs build the interface
    // without a factory instance, and the null check still applies.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesInHouseSearchApiInterface(context, configs));
  }
}
