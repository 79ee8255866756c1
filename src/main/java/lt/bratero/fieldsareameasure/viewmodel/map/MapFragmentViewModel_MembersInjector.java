/*
 * Fills the five injectable fields of an already constructed MapFragmentViewModel. injectMembers
 * pulls one value from each stored Provider and hands it to a matching static method that assigns
 * a single field. The factory calls those same static methods directly, so both routes set the
 * fields in the same order. No value is checked for null, so a Provider returning null leaves that
 * field null.
 */
package lt.bratero.fieldsareameasure.viewmodel.map;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;

public final class MapFragmentViewModel_MembersInjector implements MembersInjector<MapFragmentViewModel> {
  /**
   * Providers are kept unqueried until injectMembers, so one injector can serve many instances,
   * each receiving newly requested values.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RlDbProviderLive> mRlDbProviderLiveProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReconnectionManager> mReconnectionManagerProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  public MapFragmentViewModel_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mRlDbProviderLiveProvider = mRlDbProviderLiveProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.mReconnectionManagerProvider = mReconnectionManagerProvider;
    this.mBitmapProvider = mBitmapProvider;
  }

  /**
   * Wraps the five providers without touching them. The SavedStateHandle is absent because it goes
   * through the constructor, not field injection.
   */
  public static MembersInjector<MapFragmentViewModel> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    return new MapFragmentViewModel_MembersInjector(preferencesManagerProvider, mRlDbProviderLiveProvider, remoteConfigManagerProvider, mReconnectionManagerProvider, mBitmapProvider);
  }

  @Override
  public void injectMembers(MapFragmentViewModel instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectMRlDbProviderLive(instance, mRlDbProviderLiveProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectMReconnectionManager(instance, mReconnectionManagerProvider.get());
    injectMBitmapProvider(instance, mBitmapProvider.get());
  }

  /**
   * Each static injector is a single direct field write, so the target field must be visible from
   * this package and not final.
   */
  public static void injectPreferencesManager(MapFragmentViewModel instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectMRlDbProviderLive(MapFragmentViewModel instance,
      RlDbProviderLive mRlDbProviderLive) {
    instance.mRlDbProviderLive = mRlDbProviderLive;
  }

  public static void injectRemoteConfigManager(MapFragmentViewModel instance,
      FirebaseRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectMReconnectionManager(MapFragmentViewModel instance,
      ReconnectionManager mReconnectionManager) {
    instance.mReconnectionManager = mReconnectionManager;
  }

  public static void injectMBitmapProvider(MapFragmentViewModel instance,
      PoiMapModel.BitmapProvider mBitmapProvider) {
    instance.mBitmapProvider = mBitmapProvider;
  }
}
