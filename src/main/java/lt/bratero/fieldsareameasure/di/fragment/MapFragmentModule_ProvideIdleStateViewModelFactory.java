/*
 * Creates an IdleStateViewModel by pulling a PreferencesManager and an RlDbProviderLive from the
 * stored providers and passing them to the module's provideIdleStateViewModel. Dependencies are
 * resolved only inside get(), and on each call, not when the factory is constructed.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel;

public final class MapFragmentModule_ProvideIdleStateViewModelFactory implements Factory<IdleStateViewModel> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  public MapFragmentModule_ProvideIdleStateViewModelFactory(
      Provider<PreferencesManager> preferencesProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    this.preferencesProvider = preferencesProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
  }

  @Override
  public IdleStateViewModel get() {
    // Preferences are fetched first and the RlDbProviderLive second, matching the module method's
    // parameter order.
    return provideIdleStateViewModel(preferencesProvider.get(), rlDbProviderLiveProvider.get());
  }

  public static MapFragmentModule_ProvideIdleStateViewModelFactory create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    return new MapFragmentModule_ProvideIdleStateViewModelFactory(preferencesProvider, rlDbProviderLiveProvider);
  }

  public static IdleStateViewModel provideIdleStateViewModel(PreferencesManager preferences,
      RlDbProviderLive rlDbProviderLive) {
    // Throws NullPointerException if the module returns null, so consumers can rely on a non-null
    // view model.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideIdleStateViewModel(preferences, rlDbProviderLive));
  }
}
