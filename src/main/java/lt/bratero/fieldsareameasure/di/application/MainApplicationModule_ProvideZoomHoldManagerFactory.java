/*
 * Builds a ZoomHoldManager around a CameraManager. The factory holds a provider for the camera
 * manager, resolves it in get() and passes the instance to the module's provideZoomHoldManager. A
 * null manager from the module is rejected with an exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;

public final class MainApplicationModule_ProvideZoomHoldManagerFactory implements Factory<ZoomHoldManager> {
  /**
   * Resolved on each get(), so the CameraManager handed over is whatever that provider returns at
   * that moment.
   */
  private final Provider<CameraManager> cameraProvider;

  public MainApplicationModule_ProvideZoomHoldManagerFactory(Provider<CameraManager> cameraProvider) {
    this.cameraProvider = cameraProvider;
  }

  @Override
  public ZoomHoldManager get() {
    return provideZoomHoldManager(cameraProvider.get());
  }

  public static MainApplicationModule_ProvideZoomHoldManagerFactory create(
      Provider<CameraManager> cameraProvider) {
    return new MainApplicationModule_ProvideZoomHoldManagerFactory(cameraProvider);
  }

  /**
   * Here the parameter named cameraProvider is the resolved CameraManager itself, not a Provider.
   */
  public static ZoomHoldManager provideZoomHoldManager(CameraManager cameraProvider) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideZoomHoldManager(cameraProvider));
  }
}
