/*
 * Builds a DistanceSelectedStateViewModel on demand by taking a PreferencesManager and a
 * FirebaseRemoteConfigManager from the two stored providers and passing them to the module's
 * provideDistanceSelectedStateViewModel. The constructor only stores the providers, so no
 * dependency is resolved until get() runs. Each get() call asks both providers again and calls the
 * module method again.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.viewmodel.map.state.DistanceSelectedStateViewModel;

public final class MapFragmentModule_ProvideDistanceSelectedStateViewModelFactory implements Factory<DistanceSelectedStateViewModel> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public MapFragmentModule_ProvideDistanceSelectedStateViewModelFactory(
      Provider<PreferencesManager> preferencesProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public DistanceSelectedStateViewModel get() {
    // Preferences are read before remote config, the same order as the module method's parameters.
    return provideDistanceSelectedStateViewModel(preferencesProvider.get(), remoteConfigManagerProvider.get());
  }

  public static MapFragmentModule_ProvideDistanceSelectedStateViewModelFactory create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    return new MapFragmentModule_ProvideDistanceSelectedStateViewModelFactory(preferencesProvider, remoteConfigManagerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this static entry directly and skip the
   * provider lookups.
   */
  public static DistanceSelectedStateViewModel provideDistanceSelectedStateViewModel(
      PreferencesManager preferences, FirebaseRemoteConfigManager remoteConfigManager) {
    // Throws NullPointerException if the module method returns null, so get() never hands out a
    // null view model.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideDistanceSelectedStateViewModel(preferences, remoteConfigManager));
  }
}
