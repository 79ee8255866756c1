/*
 * Supplies Configs derived from Units. get() fetches a Units from its provider and passes it to
 * the static provideConfigs, which calls ApplicationModule.INSTANCE and throws
 * NullPointerException on a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;

public final class ApplicationModule_ProvideConfigsFactory implements Factory<Configs> {
  private final Provider<Units> unitsProvider;

  public ApplicationModule_ProvideConfigsFactory(Provider<Units> unitsProvider) {
    this.unitsProvider = unitsProvider;
  }

  @Override
  public Configs get() {
    // Units is resolved anew on every call, and no Configs is cached between calls.
    return provideConfigs(unitsProvider.get());
  }

  public static ApplicationModule_ProvideConfigsFactory create(Provider<Units> unitsProvider) {
    return new ApplicationModule_ProvideConfigsFactory(unitsProvider);
  }

  public static Configs provideConfigs(Units units) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideConfigs(units));
  }
}
