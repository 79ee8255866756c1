/*
 * Implements Dagger's MembersInjector for MeasureMultiSelectFragment by holding one Provider for
 * each of the fragment's eight injected fields. injectMembers asks every provider for a value and
 * passes it to a static setter that writes the matching field on the fragment directly. The
 * constructor and create take the providers in the same fixed order and only store them, so
 * nothing is fetched until injectMembers runs. Each static setter can also be called on its own to
 * set a single field without touching the others.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog;
import lt.bratero.fieldsareameasure.map.manager.MapThumbGenerationManager;
import lt.bratero.fieldsareameasure.share.MeasureShareManager;

public final class MeasureMultiSelectFragment_MembersInjector implements MembersInjector<MeasureMultiSelectFragment> {
  /**
   * Providers are queried through get() on every injectMembers call, so whether a fragment
   * receives a shared or a fresh instance depends on how that type is bound, not on this class.
   */
  private final Provider<PreferencesManager> mPreferencesProvider;

  private final Provider<MeasureShareManager> mMeasureShareManagerProvider;

  private final Provider<Units> mUnitsProvider;

  private final Provider<MapThumbGenerationManager> mMapThumbGenerationManagerProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<ProgressDialog> deletionProgressDialogProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Only stores the providers; calling no get() here keeps construction cheap and defers any
   * failure in a binding to injection time.
   */
  public MeasureMultiSelectFragment_MembersInjector(
      Provider<PreferencesManager> mPreferencesProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<Units> mUnitsProvider,
      Provider<MapThumbGenerationManager> mMapThumbGenerationManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<ProgressDialog> deletionProgressDialogProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mMeasureShareManagerProvider = mMeasureShareManagerProvider;
    this.mUnitsProvider = mUnitsProvider;
    this.mMapThumbGenerationManagerProvider = mMapThumbGenerationManagerProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.deletionProgressDialogProvider = deletionProgressDialogProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  /**
   * Each call builds a new injector. The eight Provider types are all distinct, so arguments
   * passed in the wrong order fail to compile rather than landing in the wrong field.
   */
  public static MembersInjector<MeasureMultiSelectFragment> create(
      Provider<PreferencesManager> mPreferencesProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<Units> mUnitsProvider,
      Provider<MapThumbGenerationManager> mMapThumbGenerationManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<ProgressDialog> deletionProgressDialogProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    return new MeasureMultiSelectFragment_MembersInjector(mPreferencesProvider, mMeasureShareManagerProvider, mUnitsProvider, mMapThumbGenerationManagerProvider, rlDbProviderLiveProvider, mFeatureLockManagerProvider, deletionProgressDialogProvider, uiAnalyticsProvider);
  }

  /**
   * Fields are filled one at a time in this order. If a provider's get() throws, the fields
   * assigned before it keep their values and the ones after it stay unset.
   */
  @Override
  public void injectMembers(MeasureMultiSelectFragment instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMMeasureShareManager(instance, mMeasureShareManagerProvider.get());
    injectMUnits(instance, mUnitsProvider.get());
    injectMMapThumbGenerationManager(instance, mMapThumbGenerationManagerProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectDeletionProgressDialog(instance, deletionProgressDialogProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
  }

  /**
   * Each setter assigns without any null check, so a null from a provider is stored as is; the
   * fragment's fields must be visible from this package for these direct writes to compile.
   */
  public static void injectMPreferences(MeasureMultiSelectFragment instance,
      PreferencesManager mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMMeasureShareManager(MeasureMultiSelectFragment instance,
      MeasureShareManager mMeasureShareManager) {
    instance.mMeasureShareManager = mMeasureShareManager;
  }

  public static void injectMUnits(MeasureMultiSelectFragment instance, Units mUnits) {
    instance.mUnits = mUnits;
  }

  public static void injectMMapThumbGenerationManager(MeasureMultiSelectFragment instance,
      MapThumbGenerationManager mMapThumbGenerationManager) {
    instance.mMapThumbGenerationManager = mMapThumbGenerationManager;
  }

  public static void injectRlDbProviderLive(MeasureMultiSelectFragment instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMFeatureLockManager(MeasureMultiSelectFragment instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  /**
   * The dialog comes from its provider at injection time, so each injected fragment holds whatever
   * ProgressDialog that binding returns at that moment.
   */
  public static void injectDeletionProgressDialog(MeasureMultiSelectFragment instance,
      ProgressDialog deletionProgressDialog) {
    instance.deletionProgressDialog = deletionProgressDialog;
  }

  /**
   * Called last by injectMembers, after the other seven fields have been assigned.
   */
  public static void injectUiAnalytics(MeasureMultiSelectFragment instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }
}
