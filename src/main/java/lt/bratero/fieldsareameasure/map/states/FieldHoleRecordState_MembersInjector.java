/*
 * Fills the dependency fields of an already constructed FieldHoleRecordState, as a Dagger members
 * injector. The constructor, or the static create method, stores fifteen providers. On each call,
 * injectMembers asks every provider for one value and hands it to a matching static inject method,
 * which writes one field of the instance. The static inject methods can also be called alone to
 * set a single field. Two pairs of providers share a type, YesNoDialog and PreferencesManager, yet
 * fill separate fields, so only position and name keep them apart.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider.AppCustomLocationSource;
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.utils.coordinates.CoordinatesRecordingHelper;
import lt.bratero.fieldsareameasure.utils.system.DeviceWakeManager;

public final class FieldHoleRecordState_MembersInjector implements MembersInjector<FieldHoleRecordState> {
  private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider;

  /**
   * Supplies the YesNoDialog stored in cancelConfirmationDialog; noLocationDialogProvider has the
   * same type but fills a different field, so the two must not be swapped.
   */
  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<Units> unitsProvider;

  /**
   * Feeds the mPreferencesManager field; mPreferenceManagerProvider further down has the same type
   * and feeds the separate mPreferenceManager field.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<DeviceWakeManager> mDeviceWakeManagerProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until injectMembers
   * runs; argument order decides which field each provider fills, and the two YesNoDialog and the
   * two PreferencesManager parameters would accept each other's values without a compile error.
   */
  public FieldHoleRecordState_MembersInjector(
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<DeviceWakeManager> mDeviceWakeManagerProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.mLocationProvider = mLocationProvider;
    this.mLocationSourceProvider = mLocationSourceProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.coordinatesRecordingHelperProvider = coordinatesRecordingHelperProvider;
    this.cancelConfirmationDialogProvider = cancelConfirmationDialogProvider;
    this.unitsProvider = unitsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mDeviceWakeManagerProvider = mDeviceWakeManagerProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  /**
   * Static entry point that forwards its fifteen arguments to the constructor in the same order; a
   * caller that passes the cancel and no-location dialog providers, or the two preference
   * providers, in reverse order would get them injected into the wrong fields.
   */
  public static MembersInjector<FieldHoleRecordState> create(
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<DeviceWakeManager> mDeviceWakeManagerProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    return new FieldHoleRecordState_MembersInjector(metricsUpdaterProvider, mLocationProvider, mLocationSourceProvider, mCameraManagerProvider, coordinatesRecordingHelperProvider, cancelConfirmationDialogProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mDeviceWakeManagerProvider, mGPSReceiverDialogProvider, noLocationDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, uiAnalyticsProvider);
  }

  /**
   * Calls get on every provider once per invocation and writes the results in field-declaration
   * order; if a provider throws, the fields after it keep whatever they held on the instance.
   * Whether repeated calls give the same objects depends on how each provider is bound, not on
   * this class.
   */
  @Override
  public void injectMembers(FieldHoleRecordState instance) {
    injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    // mLocationSource comes from its own provider of AppCustomLocationSource, a type nested in
    // AppLocationProvider, not from the location provider used on the previous line.
    injectMLocationSource(instance, mLocationSourceProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectCoordinatesRecordingHelper(instance, coordinatesRecordingHelperProvider.get());
    injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectMDeviceWakeManager(instance, mDeviceWakeManagerProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    // A second PreferencesManager is obtained here from its own provider, independently of the one
    // given to mPreferencesManager earlier in this method.
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
  }

  /**
   * Each static inject method assigns the field directly with no null check, so a null from a
   * provider is stored as is; direct assignment works because the field is visible from this
   * package.
   */
  public static void injectMetricsUpdater(FieldHoleRecordState instance,
      LineMetricsUpdater metricsUpdater) {
    instance.metricsUpdater = metricsUpdater;
  }

  public static void injectMLocationProvider(FieldHoleRecordState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMLocationSource(FieldHoleRecordState instance,
      AppCustomLocationSource mLocationSource) {
    instance.mLocationSource = mLocationSource;
  }

  public static void injectMCameraManager(FieldHoleRecordState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectCoordinatesRecordingHelper(FieldHoleRecordState instance,
      CoordinatesRecordingHelper coordinatesRecordingHelper) {
    instance.coordinatesRecordingHelper = coordinatesRecordingHelper;
  }

  public static void injectCancelConfirmationDialog(FieldHoleRecordState instance,
      YesNoDialog cancelConfirmationDialog) {
    instance.cancelConfirmationDialog = cancelConfirmationDialog;
  }

  public static void injectUnits(FieldHoleRecordState instance, Units units) {
    instance.units = units;
  }

  public static void injectMPreferencesManager(FieldHoleRecordState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectUnitsRenderersFactory(FieldHoleRecordState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectMDeviceWakeManager(FieldHoleRecordState instance,
      DeviceWakeManager mDeviceWakeManager) {
    instance.mDeviceWakeManager = mDeviceWakeManager;
  }

  public static void injectMGPSReceiverDialog(FieldHoleRecordState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  public static void injectNoLocationDialog(FieldHoleRecordState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMPreferenceManager(FieldHoleRecordState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMZoomHoldManager(FieldHoleRecordState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  /**
   * Last field written by injectMembers, so when this runs all earlier fields of the instance have
   * already been set.
   */
  public static void injectUiAnalytics(FieldHoleRecordState instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }
}
