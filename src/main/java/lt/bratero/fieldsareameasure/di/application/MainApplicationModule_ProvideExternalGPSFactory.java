/*
 * Supplies the ExternalGPS object from MainApplicationModule.INSTANCE. It takes no dependencies,
 * so create() hands out one shared factory, and a null result from the module is rejected with an
 * exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.aldeto.libraries.externalgps.ExternalGPS;

public final class MainApplicationModule_ProvideExternalGPSFactory implements Factory<ExternalGPS> {
  @Override
  public ExternalGPS get() {
    return provideExternalGPS();
  }

  public static MainApplicationModule_ProvideExternalGPSFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module afresh on each call; any reuse of one ExternalGPS depends on the module or on
   * how the component scopes it.
   */
  public static ExternalGPS provideExternalGPS() {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideExternalGPS());
  }

  private static final class InstanceHolder {
    static final MainApplicationModule_ProvideExternalGPSFactory INSTANCE = new MainApplicationModule_ProvideExternalGPSFactory();
  }
}
