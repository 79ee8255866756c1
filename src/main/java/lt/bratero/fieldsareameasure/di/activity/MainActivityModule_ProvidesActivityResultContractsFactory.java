/*
 * Supplies a RequestMultiplePermissions contract that needs no inputs, so one shared factory
 * instance serves every caller through create().
 */
package lt.bratero.fieldsareameasure.di.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidesActivityResultContractsFactory implements Factory<ActivityResultContracts.RequestMultiplePermissions> {
  @Override
  public ActivityResultContracts.RequestMultiplePermissions get() {
    return providesActivityResultContracts();
  }

  public static MainActivityModule_ProvidesActivityResultContractsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityResultContracts.RequestMultiplePermissions providesActivityResultContracts(
      ) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesActivityResultContracts());
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it; JVM class
   * initialization runs that setup once and is thread-safe without explicit locks.
   */
  private static final class InstanceHolder {
    static final MainActivityModule_ProvidesActivityResultContractsFactory INSTANCE = new MainActivityModule_ProvidesActivityResultContractsFactory();
  }
}
