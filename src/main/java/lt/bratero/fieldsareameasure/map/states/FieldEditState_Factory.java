/*
 * Builds fully wired FieldEditState objects. get() first creates a bare instance through the
 * no-argument constructor. It then pulls a value from each of twenty-one providers and passes it
 * to the matching static setter on FieldEditState_MembersInjector, which writes the field.
 * Compared with the circular edit injector, it takes a PolygonMetricsUpdater instead of a
 * CircleMetricsUpdater and has no location-source provider. It adds providers for
 * DraggingDrawManager, CoordinatesListDialog and ChoosePicture. Every get() call returns a new
 * FieldEditState.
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
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog;
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;

/**
 * Silences unchecked and raw-type warnings on the provider generics without changing behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FieldEditState_Factory implements Factory<FieldEditState> {
  // These twenty-one final provider fields are set only in the constructor. Each is read once per
  // get() call to fill one field of the new state.
  private final Provider<CameraManager> mCameraManagerProvider;

  // The metrics updater here is the polygon variant. The field it fills must therefore accept a
  // PolygonMetricsUpdater, not the circle type the circular injector uses.
  private final Provider<PolygonMetricsUpdater> metricsUpdaterProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  // This provider and noLocationDialogProvider both produce YesNoDialog. Only their positions in
  // the constructor and create keep the cancel dialog and the no-location dialog from being
  // swapped.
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

  // The providers for DraggingDrawManager, CoordinatesListDialog and ChoosePicture appear only in
  // this factory. Nothing in the circular injector sets the corresponding fields.
  private final Provider<DraggingDrawManager> mDraggingDrawManagerProvider;

  private final Provider<GestureBlocker> blockerProvider;

  private final Provider<CoordinatesListDialog> mCoordinatesListDialogProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  // Providers are stored without null checks. A null one fails only when get() reaches it, leaving
  // a partly filled instance that is never returned.
  public FieldEditState_Factory(Provider<CameraManager> mCameraManagerProvider,
      Provider<PolygonMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Configs> configsProvider,
      Provider<Units> unitsProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider, Provider<GestureBlocker> blockerProvider,
      Provider<CoordinatesListDialog> mCoordinatesListDialogProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.metricsCalculationProvider = metricsCalculationProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mLocationProvider = mLocationProvider;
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
    this.mDraggingDrawManagerProvider = mDraggingDrawManagerProvider;
    this.blockerProvider = blockerProvider;
    this.mCoordinatesListDialogProvider = mCoordinatesListDialogProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
  }

  // Every call builds a separate object and pulls a fresh value from every provider. Values are
  // assigned in field order, so an exception from any provider aborts the call before the instance
  // is returned.
  @Override
  public FieldEditState get() {
    // The instance must exist before any setter runs, because each setter writes directly into it.
    // Until its setter runs, each field keeps its default null.
    FieldEditState instance = newInstance();
    FieldEditState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldEditState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    FieldEditState_MembersInjector.injectMetricsCalculation(instance, metricsCalculationProvider.get());
    FieldEditState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    FieldEditState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldEditState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    FieldEditState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    FieldEditState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    FieldEditState_MembersInjector.injectConfigs(instance, configsProvider.get());
    FieldEditState_MembersInjector.injectUnits(instance, unitsProvider.get());
    FieldEditState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    FieldEditState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    FieldEditState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    FieldEditState_MembersInjector.injectMRulerRenderer(instance, mRulerRendererProvider.get());
    FieldEditState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    FieldEditState_MembersInjector.injectMEditRadiusDialog(instance, mEditRadiusDialogProvider.get());
    FieldEditState_MembersInjector.injectMDraggingDrawManager(instance, mDraggingDrawManagerProvider.get());
    FieldEditState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    FieldEditState_MembersInjector.injectMCoordinatesListDialog(instance, mCoordinatesListDialogProvider.get());
    FieldEditState_MembersInjector.injectMChoosePicture(instance, mChoosePictureProvider.get());
    // The feature lock manager is assigned last, after all other dependencies are in place.
    FieldEditState_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    return instance;
  }

  // Forwards all twenty-one providers, in declaration order, to the constructor. Callers must pass
  // them in exactly this positional order, since the two YesNoDialog arguments cannot be told
  // apart by type.
  public static FieldEditState_Factory create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<PolygonMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Configs> configsProvider,
      Provider<Units> unitsProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider,
      Provider<GestureBlocker> blockerProvider,
      Provider<CoordinatesListDialog> mCoordinatesListDialogProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    return new FieldEditState_Factory(mCameraManagerProvider, metricsUpdaterProvider, metricsCalculationProvider, rlDbProviderLiveProvider, mLocationProvider, cancelConfirmationDialogProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, configsProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mUIAnalyticsProvider, mRulerRendererProvider, mZoomHoldManagerProvider, mEditRadiusDialogProvider, mDraggingDrawManagerProvider, blockerProvider, mCoordinatesListDialogProvider, mChoosePictureProvider, mFeatureLockManagerProvider);
  }

  // Returns a FieldEditState with no dependencies set. Code that calls this directly instead of
  // get() must fill the fields itself, for example through FieldEditState_MembersInjector, or the
  // state will hold nulls.
  public static FieldEditState newInstance() {
    return new FieldEditState();
  }
}
