/*
 * Creates a MeasuresListViewModel for Dagger in two steps. The SavedStateHandle goes to the
 * constructor, then seven further dependencies, from analytics to the bitmap provider, are written
 * into its fields through MeasuresListViewModel_MembersInjector's static methods. All eight
 * Providers are stored unqueried at construction and read only in get, so each call of get
 * requests every value again and returns a new ViewModel.
 */
package lt.bratero.fieldsareameasure.viewmodel.measures;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;

public final class MeasuresListViewModel_Factory implements Factory<MeasuresListViewModel> {
  /**
   * Only this provider reaches the ViewModel constructor; the remaining seven serve field
   * injection.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UIAnalytics> analyticsProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RlDbProviderLive> mRlDbProviderLiveProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReconnectionManager> mReconnectionManagerProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  /**
   * Stores the eight providers as given; no value is requested here.
   */
  public MeasuresListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UIAnalytics> analyticsProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mRlDbProviderLiveProvider = mRlDbProviderLiveProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.mReconnectionManagerProvider = mReconnectionManagerProvider;
    this.mBitmapProvider = mBitmapProvider;
  }

  @Override
  public MeasuresListViewModel get() {
    // The injected fields are still at their defaults while the constructor runs, so
    // MeasuresListViewModel's constructor cannot use analytics, the feature lock manager or the
    // other injected members.
    MeasuresListViewModel instance = newInstance(savedStateHandleProvider.get());
    // Injection order follows injectMembers: analytics and the feature lock manager first, then
    // the five dependencies shared with MapFragmentViewModel. Each setter writes a field directly,
    // so those fields must not be private or final.
    MeasuresListViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    MeasuresListViewModel_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    MeasuresListViewModel_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    MeasuresListViewModel_MembersInjector.injectMRlDbProviderLive(instance, mRlDbProviderLiveProvider.get());
    MeasuresListViewModel_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    MeasuresListViewModel_MembersInjector.injectMReconnectionManager(instance, mReconnectionManagerProvider.get());
    MeasuresListViewModel_MembersInjector.injectMBitmapProvider(instance, mBitmapProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called.
   */
  public static MeasuresListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UIAnalytics> analyticsProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    return new MeasuresListViewModel_Factory(savedStateHandleProvider, analyticsProvider, mFeatureLockManagerProvider, preferencesManagerProvider, mRlDbProviderLiveProvider, remoteConfigManagerProvider, mReconnectionManagerProvider, mBitmapProvider);
  }

  /**
   * Constructs the ViewModel with no field injection, so a caller using only this gets all seven
   * injected fields unset.
   */
  public static MeasuresListViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MeasuresListViewModel(savedStateHandle);
  }
}
