/*
 * Assembles the PreferencesManager from a Context, the Units object and the app's Configs, each
 * obtained from its provider when get() runs. The static method forwards them in that order to
 * ApplicationModule.INSTANCE. It throws NullPointerException on a null result, so injecting code
 * either receives a PreferencesManager or sees that exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class ApplicationModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<Configs> configsProvider;

  public ApplicationModule_ProvidePreferencesManagerFactory(Provider<Context> contextProvider,
      Provider<Units> unitsProvider, Provider<Configs> configsProvider) {
    this.contextProvider = contextProvider;
    this.unitsProvider = unitsProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public PreferencesManager get() {
    // Arguments are resolved left to right, context then units then configs, which matches the
    // parameter order of the module method.
    return providePreferencesManager(contextProvider.get(), unitsProvider.get(), configsProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesManagerFactory create(
      Provider<Context> contextProvider, Provider<Units> unitsProvider,
      Provider<Configs> configsProvider) {
    return new ApplicationModule_ProvidePreferencesManagerFactory(contextProvider, unitsProvider, configsProvider);
  }

  public static PreferencesManager providePreferencesManager(Context context, Units units,
      Configs configs) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePreferencesManager(context, units, configs));
  }
}
