/*
 * Supplies a MapController to Dagger. Each get() fetches an AppLocationProvider from the injected
 * provider and hands it to MapFragmentModule.INSTANCE.provideMapController. The static
 * provideMapController can also be called directly with an instance. Both paths go through
 * Preconditions.checkNotNullFromProvides, which throws if the module returns null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lt.bratero.fieldsareameasure.controllers.MapController;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;

public final class MapFragmentModule_ProvideMapControllerFactory implements Factory<MapController> {
  private final Provider<AppLocationProvider> mAppLocationProvider;

  public MapFragmentModule_ProvideMapControllerFactory(
      Provider<AppLocationProvider> mAppLocationProvider) {
    this.mAppLocationProvider = mAppLocationProvider;
  }

  @Override
  public MapController get() {
    return provideMapController(mAppLocationProvider.get());
  }

  /**
   * Wraps the provider without fetching from it; nothing is resolved until get() is called.
   */
  public static MapFragmentModule_ProvideMapControllerFactory create(
      Provider<AppLocationProvider> mAppLocationProvider) {
    return new MapFragmentModule_ProvideMapControllerFactory(mAppLocationProvider);
  }

  public static MapController provideMapController(AppLocationProvider mAppLocationProvider) {
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideMapController(mAppLocationProvider));
  }
}
