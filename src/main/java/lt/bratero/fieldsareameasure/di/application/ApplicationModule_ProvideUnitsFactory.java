/*
 * Supplies Units from ApplicationModule.INSTANCE with no inputs, so create() shares one stateless
 * factory instance.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.aldeto.libraries.unitslibrary.Units;

public final class ApplicationModule_ProvideUnitsFactory implements Factory<Units> {
  @Override
  public Units get() {
    return provideUnits();
  }

  public static ApplicationModule_ProvideUnitsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Units provideUnits() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideUnits());
  }

  /**
   * The holder class is initialized on the first create() call, which makes construction lazy and
   * done once, as the JVM guarantees.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideUnitsFactory INSTANCE = new ApplicationModule_ProvideUnitsFactory();
  }
}
