/*
 * Builds a POISelectedStateViewModel from three dependencies, an RlDbProviderLive, a
 * PreferencesManager and a FirebaseRemoteConfigManager, each pulled from its stored provider and
 * passed to the module's providePOISelectedStateViewModel. Unlike the distance and field variants,
 * this view model also receives the database object. Nothing is resolved at construction; all
 * three are fetched inside get() on each call.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.viewmodel.map.state.POISelectedStateViewModel;

public final class MapFragmentModule_ProvidePOISelectedStateViewModelFactory implements Factory<POISelectedStateViewModel> {
  private final Provider<RlDbProviderLive> rlProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public MapFragmentModule_ProvidePOISelectedStateViewModelFactory(
      Provider<RlDbProviderLive> rlProvider, Provider<PreferencesManager> preferencesProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.rlProvider = rlProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public POISelectedStateViewModel get() {
    // Providers are read in the order database, preferences, remote config, which must match the
    // module method's parameter order.
    return providePOISelectedStateViewModel(rlProvider.get(), preferencesProvider.get(), remoteConfigManagerProvider.get());
  }

  public static MapFragmentModule_ProvidePOISelectedStateViewModelFactory create(
      Provider<RlDbProviderLive> rlProvider, Provider<PreferencesManager> preferencesProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    return new MapFragmentModule_ProvidePOISelectedStateViewModelFactory(rlProvider, preferencesProvider, remoteConfigManagerProvider);
  }

  /**
   * Static form for callers that already hold all three dependencies.
   */
  public static POISelectedStateViewModel providePOISelectedStateViewModel(RlDbProviderLive rl,
      PreferencesManager preferences, FirebaseRemoteConfigManager remoteConfigManager) {
    // Throws NullPointerException if the module returns null, so get() never yields a null view
    // model.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.providePOISelectedStateViewModel(rl, preferences, remoteConfigManager));
  }
}
