/*
 * Builds FieldHoleEditState objects for Dagger. get() calls the no-argument constructor, then sets
 * fourteen fields through the static setters of FieldHoleEditState_MembersInjector, using values
 * from the providers held here. The providers are stored on construction and are called only
 * inside get(), one per field. Each call to get() therefore constructs a new instance and asks
 * every provider again. create mirrors the constructor, and newInstance exposes the bare
 * construction step without setting any field.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;

public final class FieldHoleEditState_Factory implements Factory<FieldHoleEditState> {
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<PolygonMetricsUpdater> metricsUpdaterProvider;

  /**
   * The two YesNoDialog providers come third and fourth here, with noLocationDialogProvider before
   * coordinatesEnterDialogProvider. FieldEditState_MembersInjector orders them differently, so
   * argument lists cannot be copied between the two classes.
   */
  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<RulerRenderer> mRulerRendererProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<DraggingDrawManager> mDraggingDrawManagerProvider;

  private final Provider<GestureBlocker> blockerProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider fails
   * only when get() reaches it.
   */
  public FieldHoleEditState_Factory(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<PolygonMetricsUpdater> metricsUpdaterProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider,
      Provider<GestureBlocker> blockerProvider) {
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.cancelConfirmationDialogProvider = cancelConfirmationDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.unitsProvider = unitsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mLocationProvider = mLocationProvider;
    this.mRulerRendererProvider = mRulerRendererProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mDraggingDrawManagerProvider = mDraggingDrawManagerProvider;
    this.blockerProvider = blockerProvider;
  }

  /**
   * Construction and field setting happen in one call, so a returned object already has all
   * fourteen fields set. If a provider throws partway through, the partly filled instance is
   * dropped and never returned.
   */
  @Override
  public FieldHoleEditState get() {
    // The instance is created before any provider is called, so its constructor gets no
    // dependencies. Every field is set afterwards, in the order listed below.
    FieldHoleEditState instance = newInstance();
    FieldHoleEditState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldHoleEditState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    FieldHoleEditState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    FieldHoleEditState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    FieldHoleEditState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    FieldHoleEditState_MembersInjector.injectUnits(instance, unitsProvider.get());
    FieldHoleEditState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    FieldHoleEditState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    FieldHoleEditState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldHoleEditState_MembersInjector.injectMRulerRenderer(instance, mRulerRendererProvider.get());
    FieldHoleEditState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    FieldHoleEditState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    FieldHoleEditState_MembersInjector.injectMDraggingDrawManager(instance, mDraggingDrawManagerProvider.get());
    FieldHoleEditState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    return instance;
  }

  /**
   * Forwards every argument, in the same order, to the constructor. It returns the concrete
   * factory type rather than the Factory interface.
   */
  public static FieldHoleEditState_Factory create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<PolygonMetricsUpdater> metricsUpdaterProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new FieldHoleEditState_Factory(
        mCameraManagerProvider, 
        metricsUpdaterProvider, 
        cancelConfirmationDialogProvider, 
        noLocationDialogProvider, 
        coordinatesEnterDialogProvider, 
        unitsProvider, 
        mPreferencesManagerProvider, 
        unitsRenderersFactoryProvider, 
        mLocationProvider, 
        mRulerRendererProvider, 
        mZoomHoldManagerProvider, 
        mUIAnalyticsProvider, 
        mDraggingDrawManagerProvider, 
        blockerProvider);
  }

  /**
   * Returns a FieldHoleEditState with none of the fourteen fields set by this class. A caller
   * using it directly must set them itself, for example through the
   * FieldHoleEditState_MembersInjector static methods, as get() does.
   */
  public static FieldHoleEditState newInstance() {
    return new FieldHoleEditState();
  }
}
