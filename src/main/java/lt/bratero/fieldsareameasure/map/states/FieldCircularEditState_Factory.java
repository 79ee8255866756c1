/*
 * Builds ready FieldCircularEditState objects. The get method creates one through the no-argument
 * constructor, then fills nineteen fields by passing one value from each stored provider to the
 * static single-field setters of FieldCircularEditState_MembersInjector. Each get call yields a
 * new object and asks every provider again, so two states share a value only if a provider itself
 * returns the same object. The static create method forwards to the constructor, and newInstance
 * gives a bare object with none of these fields set.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider.AppCustomLocationSource;
import lt.bratero.fieldsareameasure.core.metrics.CircleMetricsUpdater;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;

/**
 * Stores providers rather than values, so building the factory resolves nothing; all the work
 * happens when get is called.
 */
public final class FieldCircularEditState_Factory implements Factory<FieldCircularEditState> {
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<CircleMetricsUpdater> metricsUpdaterProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * The nested AppCustomLocationSource type of AppLocationProvider gets its own provider, which
   * fills mLocationSource separately from mLocationProvider.
   */
  private final Provider<AppCustomLocationSource> mLocationSourceProvider;

  /**
   * Two YesNoDialog providers are kept apart here too: this one reaches the
   * cancelConfirmationDialog field, and noLocationDialogProvider reaches noLocationDialog.
   */
  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<RulerRenderer> mRulerRendererProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<EditRadiusDialog> mEditRadiusDialogProvider;

  /**
   * Feeds the blocker field through injectBlocker, which get calls near the end, after the dialogs
   * and the ruler renderer are set.
   */
  private final Provider<GestureBlocker> blockerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  /**
   * Parameters are taken by position. Because cancelConfirmationDialogProvider and
   * noLocationDialogProvider share a type, swapping them at a call site compiles and quietly
   * exchanges the two dialogs.
   */
  public FieldCircularEditState_Factory(Provider<CameraManager> mCameraManagerProvider,
      Provider<CircleMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppCustomLocationSource> mLocationSourceProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Configs> configsProvider,
      Provider<Units> unitsProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider, Provider<GestureBlocker> blockerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.metricsCalculationProvider = metricsCalculationProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mLocationProvider = mLocationProvider;
    this.mLocationSourceProvider = mLocationSourceProvider;
    this.cancelConfirmationDialogProvider = cancelConfirmationDialogProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.configsProvider = configsProvider;
    this.unitsProvider = unitsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mRulerRendererProvider = mRulerRendererProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mEditRadiusDialogProvider = mEditRadiusDialogProvider;
    this.blockerProvider = blockerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
  }

  /**
   * Construction comes first and injection after, so the FieldCircularEditState constructor runs
   * before any of these fields is set and cannot rely on them. The order of the setter calls below
   * also fixes the order in which the providers are asked for values. If one provider throws, the
   * partly filled object is dropped and the exception reaches the caller of get.
   */
  @Override
  public FieldCircularEditState get() {
    FieldCircularEditState instance = newInstance();
    // Each line resolves one provider and writes one field. The setters belong to the injector
    // class, so this factory depends on those static methods keeping their names and parameter
    // types.
    FieldCircularEditState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldCircularEditState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    FieldCircularEditState_MembersInjector.injectMetricsCalculation(instance, metricsCalculationProvider.get());
    FieldCircularEditState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    FieldCircularEditState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldCircularEditState_MembersInjector.injectMLocationSource(instance, mLocationSourceProvider.get());
    FieldCircularEditState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    FieldCircularEditState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    FieldCircularEditState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    FieldCircularEditState_MembersInjector.injectConfigs(instance, configsProvider.get());
    FieldCircularEditState_MembersInjector.injectUnits(instance, unitsProvider.get());
    FieldCircularEditState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    FieldCircularEditState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    FieldCircularEditState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    FieldCircularEditState_MembersInjector.injectMRulerRenderer(instance, mRulerRendererProvider.get());
    FieldCircularEditState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    FieldCircularEditState_MembersInjector.injectMEditRadiusDialog(instance, mEditRadiusDialogProvider.get());
    FieldCircularEditState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    FieldCircularEditState_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    // Returns the object only after all nineteen setters have run, so the normal path never hands
    // out a partly injected state.
    return instance;
  }

  /**
   * Forwards the nineteen providers in the same order to the constructor. The returned factory's
   * get can be called any number of times, and each call builds a separate state.
   */
  public static FieldCircularEditState_Factory create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<CircleMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppCustomLocationSource> mLocationSourceProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Configs> configsProvider,
      Provider<Units> unitsProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider, Provider<GestureBlocker> blockerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    return new FieldCircularEditState_Factory(mCameraManagerProvider, metricsUpdaterProvider, metricsCalculationProvider, rlDbProviderLiveProvider, mLocationProvider, mLocationSourceProvider, cancelConfirmationDialogProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, configsProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mUIAnalyticsProvider, mRulerRendererProvider, mZoomHoldManagerProvider, mEditRadiusDialogProvider, blockerProvider, mFeatureLockManagerProvider);
  }

  /**
   * Only calls the no-argument constructor and sets no fields. The get method uses it and then
   * injects. A caller that uses it alone receives an object with none of the nineteen fields set
   * by this factory.
   */
  public static FieldCircularEditState newInstance() {
    return new FieldCircularEditState();
  }
}
