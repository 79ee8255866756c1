/*
 * Sets the seven injectable fields of a MeasuresListViewModel that already exists. injectMembers
 * reads each stored Provider once and passes the value to a static method that performs one field
 * assignment. MeasuresListViewModel_Factory calls the same static methods, so both the factory and
 * this class assign fields in the same order. Values are passed on without null checks.
 */
package lt.bratero.fieldsareameasure.viewmodel.measures;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;

public final class MeasuresListViewModel_MembersInjector implements MembersInjector<MeasuresListViewModel> {
  /**
   * There are seven providers, one per injected field. The SavedStateHandle is missing because it
   * is a constructor argument, handled by the factory.
   */
  private final Provider<UIAnalytics> analyticsProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RlDbProviderLive> mRlDbProviderLiveProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ReconnectionManager> mReconnectionManagerProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers.
   */
  public MeasuresListViewModel_MembersInjector(Provider<UIAnalytics> analyticsProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mRlDbProviderLiveProvider = mRlDbProviderLiveProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.mReconnectionManagerProvider = mReconnectionManagerProvider;
    this.mBitmapProvider = mBitmapProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. The parameter order is analytics, the feature
   * lock manager, then the five dependencies shared with MapFragmentViewModel.
   */
  public static MembersInjector<MeasuresListViewModel> create(
      Provider<UIAnalytics> analyticsProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<ReconnectionManager> mReconnectionManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    return new MeasuresListViewModel_MembersInjector(analyticsProvider, mFeatureLockManagerProvider, preferencesManagerProvider, mRlDbProviderLiveProvider, remoteConfigManagerProvider, mReconnectionManagerProvider, mBitmapProvider);
  }

  @Override
  public void injectMembers(MeasuresListViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectMRlDbProviderLive(instance, mRlDbProviderLiveProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectMReconnectionManager(instance, mReconnectionManagerProvider.get());
    injectMBitmapProvider(instance, mBitmapProvider.get());
  }

  /**
   * This is a direct assignment, so the analytics field must be accessible from this package and
   * non-final, and calling this again replaces any earlier value.
   */
  public static void injectAnalytics(MeasuresListViewModel instance, UIAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Like every setter below, this writes one field with no check, so a null argument leaves
   * mFeatureLockManager null.
   */
  public static void injectMFeatureLockManager(MeasuresListViewModel instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectPreferencesManager(MeasuresListViewModel instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectMRlDbProviderLive(MeasuresListViewModel instance,
      RlDbProviderLive mRlDbProviderLive) {
    instance.mRlDbProviderLive = mRlDbProviderLive;
  }

  public static void injectRemoteConfigManager(MeasuresListViewModel instance,
      FirebaseRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectMReconnectionManager(MeasuresListViewModel instance,
      ReconnectionManager mReconnectionManager) {
    instance.mReconnectionManager = mReconnectionManager;
  }

  /**
   * This setter is last in the injection order, so this field is set only after the other six.
   */
  public static void injectMBitmapProvider(MeasuresListViewModel instance,
      PoiMapModel.BitmapProvider mBitmapProvider) {
    instance.mBitmapProvider = mBitmapProvider;
  }
}
