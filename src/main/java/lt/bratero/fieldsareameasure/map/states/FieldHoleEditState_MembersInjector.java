/*
 * Sets the dependencies of an existing FieldHoleEditState by implementing Dagger's
 * MembersInjector. The constructor or create stores fourteen Dagger providers, and injectMembers
 * later asks each one for a value. Each value is handed to a matching static inject method, which
 * writes it straight into a field of the target object. Nothing here builds the FieldHoleEditState
 * itself. The caller must pass an instance that already exists and call injectMembers before that
 * instance uses any of these fields.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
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

public final class FieldHoleEditState_MembersInjector implements MembersInjector<FieldHoleEditState> {
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<PolygonMetricsUpdater> metricsUpdaterProvider;

  /**
   * This provider and noLocationDialogProvider have the same YesNoDialog type, so only their
   * position in the constructor keeps the cancel dialog and the no-location dialog apart.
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
   * Only stores the providers and calls get() on none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public FieldHoleEditState_MembersInjector(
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
   * Takes the same arguments in the same order as the constructor. Because the two YesNoDialog
   * parameters share a type, swapping them still compiles but puts each dialog into the other's
   * field.
   */
  public static MembersInjector<FieldHoleEditState> create(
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
    return new FieldHoleEditState_MembersInjector(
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
   * Each call asks every provider again, so an unscoped binding gives this instance fresh objects
   * while a scoped binding hands back a shared one. If instance is null, the first provider's
   * get() still runs and then the first field write throws NullPointerException.
   */
  @Override
  public void injectMembers(FieldHoleEditState instance) {
    // Each line fetches a value and then assigns it, and no assignment reads another field, so
    // reordering these lines changes only the order in which providers are called.
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMRulerRenderer(instance, mRulerRendererProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMDraggingDrawManager(instance, mDraggingDrawManagerProvider.get());
    injectBlocker(instance, blockerProvider.get());
  }

  /**
   * These static setters let other code set a single field without a whole injector. Because they
   * assign the field directly, each target field in FieldHoleEditState must be visible from this
   * package.
   */
  public static void injectMCameraManager(
      FieldHoleEditState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMetricsUpdater(
      FieldHoleEditState instance, PolygonMetricsUpdater metricsUpdater) {
    instance.metricsUpdater = metricsUpdater;
  }

  public static void injectCancelConfirmationDialog(
      FieldHoleEditState instance, YesNoDialog cancelConfirmationDialog) {
    instance.cancelConfirmationDialog = cancelConfirmationDialog;
  }

  /**
   * Fills the dialog kept apart from cancelConfirmationDialog. Which YesNoDialog arrives here
   * depends only on which provider was passed in the fourth constructor slot.
   */
  public static void injectNoLocationDialog(
      FieldHoleEditState instance, YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectCoordinatesEnterDialog(
      FieldHoleEditState instance, CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  public static void injectUnits(FieldHoleEditState instance, Units units) {
    instance.units = units;
  }

  public static void injectMPreferencesManager(
      FieldHoleEditState instance, PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectUnitsRenderersFactory(
      FieldHoleEditState instance, UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  /**
   * Writes to a field named mLocationProvider, which holds an AppLocationProvider value, unlike
   * this class's own mLocationProvider field, which holds its Provider.
   */
  public static void injectMLocationProvider(
      FieldHoleEditState instance, AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMRulerRenderer(
      FieldHoleEditState instance, RulerRenderer mRulerRenderer) {
    instance.mRulerRenderer = mRulerRenderer;
  }

  public static void injectMZoomHoldManager(
      FieldHoleEditState instance, ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMUIAnalytics(
      FieldHoleEditState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMDraggingDrawManager(
      FieldHoleEditState instance, DraggingDrawManager mDraggingDrawManager) {
    instance.mDraggingDrawManager = mDraggingDrawManager;
  }

  /**
   * Last in the sequence run by injectMembers, so after this write all fourteen fields have been
   * set.
   */
  public static void injectBlocker(FieldHoleEditState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }
}
