/*
 * Supplies a CoordinatesScannerManager built from an Android Context and a FamCoordinateScanAIApi.
 * The constructor stores the two providers without calling them. Each get() resolves both and
 * hands them to ApiModule.INSTANCE, which does the actual construction.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.api.api.api_interface.FamCoordinateScanAIApi;
import lt.bratero.fieldsareameasure.core.scan.CoordinatesScannerManager;

public final class ApiModule_ProvideCoordinatesScannerManagerFactory implements Factory<CoordinatesScannerManager> {
  /**
   * Holds a Provider of Context, not a Context itself, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FamCoordinateScanAIApi> scannerApiProvider;

  public ApiModule_ProvideCoordinatesScannerManagerFactory(Provider<Context> contextProvider,
      Provider<FamCoordinateScanAIApi> scannerApiProvider) {
    this.contextProvider = contextProvider;
    this.scannerApiProvider = scannerApiProvider;
  }

  @Override
  public CoordinatesScannerManager get() {
    // Arguments are resolved left to right, so the Context comes first and then the scanner API. A
    // new manager is requested from the module on every call.
    return provideCoordinatesScannerManager(contextProvider.get(), scannerApiProvider.get());
  }

  public static ApiModule_ProvideCoordinatesScannerManagerFactory create(
      Provider<Context> contextProvider, Provider<FamCoordinateScanAIApi> scannerApiProvider) {
    return new ApiModule_ProvideCoordinatesScannerManagerFactory(contextProvider, scannerApiProvider);
  }

  public static CoordinatesScannerManager provideCoordinatesScannerManager(Context context,
      FamCoordinateScanAIApi scannerApi) {
    // The module result is checked for null, and a NullPointerException is thrown instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCoordinatesScannerManager(context, scannerApi));
  }
}
