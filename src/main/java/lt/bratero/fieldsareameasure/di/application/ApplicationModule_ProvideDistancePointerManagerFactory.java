/*
 * Supplies a DistancePointerManager from Units. get() resolves the Units provider and forwards the
 * value to the static provideDistancePointerManager. That method delegates to
 * ApplicationModule.INSTANCE and rejects a null result with a NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerManager;

public final class ApplicationModule_ProvideDistancePointerManagerFactory implements Factory<DistancePointerManager> {
  private final Provider<Units> unitsProvider;

  public ApplicationModule_ProvideDistancePointerManagerFactory(Provider<Units> unitsProvider) {
    this.unitsProvider = unitsProvider;
  }

  @Override
  public DistancePointerManager get() {
    return provideDistancePointerManager(unitsProvider.get());
  }

  public static ApplicationModule_ProvideDistancePointerManagerFactory create(
      Provider<Units> unitsProvider) {
    // Stores the provider only; Units is not resolved until get() runs.
    return new ApplicationModule_ProvideDistancePointerManagerFactory(unitsProvider);
  }

  public static DistancePointerManager provideDistancePointerManager(Units units) {
    // Callable directly when a Units value is already at hand.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDistancePointerManager(units));
  }
}
