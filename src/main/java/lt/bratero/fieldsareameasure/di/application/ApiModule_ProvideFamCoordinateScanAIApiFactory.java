/*
 * Supplies a FamCoordinateScanAIApi that needs no inputs. Because the factory holds no state, one
 * shared instance serves every caller through create().
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.api.api.api_interface.FamCoordinateScanAIApi;

public final class ApiModule_ProvideFamCoordinateScanAIApiFactory implements Factory<FamCoordinateScanAIApi> {
  @Override
  public FamCoordinateScanAIApi get() {
    return provideFamCoordinateScanAIApi();
  }

  public static ApiModule_ProvideFamCoordinateScanAIApiFactory create() {
    // Returns the holder's single instance instead of allocating a new factory each time.
    return InstanceHolder.INSTANCE;
  }

  public static FamCoordinateScanAIApi provideFamCoordinateScanAIApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFamCoordinateScanAIApi());
  }

  /**
   * The JVM initializes this nested class only on first access and exactly once, so INSTANCE is
   * created lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final ApiModule_ProvideFamCoordinateScanAIApiFactory INSTANCE = new ApiModule_ProvideFamCoordinateScanAIApiFactory();
  }
}
