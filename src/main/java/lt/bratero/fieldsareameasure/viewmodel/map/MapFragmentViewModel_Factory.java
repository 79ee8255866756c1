/*
 * Builds a MapFragmentViewModel for Dagger in two stages. The constructor receives only the
 * SavedStateHandle, and the other five dependencies are then written straight into the new
 * object's fields through the static setters of MapFragmentViewModel_MembersInjector. Each
 * Provider is stored at construction and asked for its value only inside get, so every call of get
 * fetches all six values again and builds a separate ViewModel.
 */
package lt.bratero.fieldsareameasure.viewmodel.map;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;

public final class MapFragmentViewModel_Factory implements Factory<MapFragmentViewModel> {
  /**
   * This is the only dependency passed to the ViewModel constructor; the other five Provider
   * fields feed field injection after construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RlDbProviderLive> mRlDbProviderLiveProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReconnectionManager> mReconnectionManagerProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  public MapFragmentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mRlDbProviderLiveProvider = mRlDbProviderLiveProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.mReconnectionManagerProvider = mReconnectionManagerProvider;
    this.mBitmapProvider = mBitmapProvider;
  }

  @Override
  public MapFragmentViewModel get() {
    // Field injection runs only after newInstance returns, so the ViewModel constructor must not
    // read any of the five injected fields, which at that point still hold their default null
    // values.
    MapFragmentViewModel instance = newInstance(savedStateHandleProvider.get());
    // The injector writes the fields directly, so those fields in MapFragmentViewModel cannot be
    // private or final; the order of these calls matches injectMembers in the injector.
    MapFragmentViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    MapFragmentViewModel_MembersInjector.injectMRlDbProviderLive(instance, mRlDbProviderLiveProvider.get());
    MapFragmentViewModel_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    MapFragmentViewModel_MembersInjector.injectMReconnectionManager(instance, mReconnectionManagerProvider.get());
    MapFragmentViewModel_MembersInjector.injectMBitmapProvider(instance, mBitmapProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers; no provider is queried until get is
   * called.
   */
  public static MapFragmentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    return new MapFragmentViewModel_Factory(savedStateHandleProvider, preferencesManagerProvider, mRlDbProviderLiveProvider, remoteConfigManagerProvider, mReconnectionManagerProvider, mBitmapProvider);
  }

  /**
   * Constructs the ViewModel with no field injection, so a caller using this alone gets a
   * ViewModel whose five injected fields are unset.
   */
  public static MapFragmentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MapFragmentViewModel(savedStateHandle);
  }
}
