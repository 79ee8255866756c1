/*
 * Supplies a FieldSelectedStateViewModel by resolving a PreferencesManager and a
 * FirebaseRemoteConfigManager from the injected providers and forwarding them to the module's
 * provideFieldSelectedStateViewModel. Storing the providers rather than the objects defers
 * resolution to get(), and each call to get() resolves both dependencies again and invokes the
 * module method again.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.viewmodel.map.state.FieldSelectedStateViewModel;

public final class MapFragmentModule_ProvideFieldSelectedStateViewModelFactory implements Factory<FieldSelectedStateViewModel> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public MapFragmentModule_ProvideFieldSelectedStateViewModelFactory(
      Provider<PreferencesManager> preferencesProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public FieldSelectedStateViewModel get() {
    // Both providers are queried here on every call, so nothing is cached inside this factory.
    return provideFieldSelectedStateViewModel(preferencesProvider.get(), remoteConfigManagerProvider.get());
  }

  public static MapFragmentModule_ProvideFieldSelectedStateViewModelFactory create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    return new MapFragmentModule_ProvideFieldSelectedStateViewModelFactory(preferencesProvider, remoteConfigManagerProvider);
  }

  /**
   * Static form of the same wiring for callers that already have the preferences and remote config
   * objects.
   */
  public static FieldSelectedStateViewModel provideFieldSelectedStateViewModel(
      PreferencesManager preferences, FirebaseRemoteConfigManager remoteConfigManager) {
    // A null result from the module method is turned into a NullPointerException at this point,
    // not at a later use site.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideFieldSelectedStateViewModel(preferences, remoteConfigManager));
  }
}
