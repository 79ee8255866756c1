/*
 * Builds a CameraManager from an AppLocationProvider and its nested AppCustomLocationSource, each
 * drawn from a provider when get() runs. The static provideCameraManager forwards both to
 * MainApplicationModule.INSTANCE and guards the result against null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;

public final class MainApplicationModule_ProvideCameraManagerFactory
    implements Factory<CameraManager> {
  private final Provider<AppLocationProvider> appLocationProvider;

  /**
   * Holds the nested AppCustomLocationSource type, a separate binding from the AppLocationProvider
   * in the field above.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> providerProvider;

  public MainApplicationModule_ProvideCameraManagerFactory(
      Provider<AppLocationProvider> appLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> providerProvider) {
    this.appLocationProvider = appLocationProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public CameraManager get() {
    // The AppLocationProvider is resolved before the custom location source, matching argument
    // order.
    return provideCameraManager(appLocationProvider.get(), providerProvider.get());
  }

  public static MainApplicationModule_ProvideCameraManagerFactory create(
      Provider<AppLocationProvider> appLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> providerProvider) {
    return new MainApplicationModule_ProvideCameraManagerFactory(
        appLocationProvider, providerProvider);
  }

  public static CameraManager provideCameraManager(
      AppLocationProvider appLocationProvider,
      AppLocationProvider.AppCustomLocationSource provider) {
    // Null from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        MainApplicationModule.INSTANCE.provideCameraManager(appLocationProvider, provider));
  }
}
