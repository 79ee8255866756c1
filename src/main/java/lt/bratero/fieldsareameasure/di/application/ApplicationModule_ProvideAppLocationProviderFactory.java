/*
 * Supplies an AppLocationProvider from a Context and a PreferencesManager. get() resolves both
 * providers, Context first, and forwards them to the static provideAppLocationProvider. That
 * method calls ApplicationModule.INSTANCE and throws NullPointerException if the module returns
 * null.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class ApplicationModule_ProvideAppLocationProviderFactory implements Factory<AppLocationProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a provider rather than a value, so the PreferencesManager is fetched only when get()
   * runs, not when the factory is created.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ApplicationModule_ProvideAppLocationProviderFactory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AppLocationProvider get() {
    return provideAppLocationProvider(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static ApplicationModule_ProvideAppLocationProviderFactory create(
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new ApplicationModule_ProvideAppLocationProviderFactory(contextProvider, preferencesManagerProvider);
  }

  public static AppLocationProvider provideAppLocationProvider(Context context,
      PreferencesManager preferencesManager) {
    // A null from the module fails here, at the moment of provision, rather than later where the
    // AppLocationProvider is first used.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppLocationProvider(context, preferencesManager));
  }
}
