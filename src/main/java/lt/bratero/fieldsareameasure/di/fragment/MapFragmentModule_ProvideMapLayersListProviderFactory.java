/*
 * Builds a MapLayersListProvider by resolving an RlDbProviderLive and a PreferencesManager from
 * the stored providers and handing them to the module's provideMapLayersListProvider. Neither
 * dependency is touched at construction; both are fetched inside get(), again on each call, and
 * the module method runs each time.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider;

public final class MapFragmentModule_ProvideMapLayersListProviderFactory implements Factory<MapLayersListProvider> {
  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MapFragmentModule_ProvideMapLayersListProviderFactory(
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MapLayersListProvider get() {
    // The database provider is read before preferences here, the reverse of the order used by the
    // view-model factories that take the same two types.
    return provideMapLayersListProvider(rlDbProviderLiveProvider.get(), preferencesManagerProvider.get());
  }

  public static MapFragmentModule_ProvideMapLayersListProviderFactory create(
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MapFragmentModule_ProvideMapLayersListProviderFactory(rlDbProviderLiveProvider, preferencesManagerProvider);
  }

  /**
   * Static entry for callers that already have both dependencies in hand.
   */
  public static MapLayersListProvider provideMapLayersListProvider(
      RlDbProviderLive rlDbProviderLive, PreferencesManager preferencesManager) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideMapLayersListProvider(rlDbProviderLive, preferencesManager));
  }
}
