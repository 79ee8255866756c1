/*
 * Builds a fully wired FieldHoleRecordState each time get() is called, acting as a Dagger Factory.
 * The constructor or create stores fifteen providers. get() first makes a bare instance through
 * the no-argument constructor, then fills its fields one by one through the static setters of
 * FieldHoleRecordState_MembersInjector. Because the fields are set only after construction, the
 * FieldHoleRecordState constructor cannot rely on any of them. Only the returned object is
 * complete.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.utils.coordinates.CoordinatesRecordingHelper;
import lt.bratero.fieldsareameasure.utils.system.DeviceWakeManager;

public final class FieldHoleRecordState_Factory implements Factory<FieldHoleRecordState> {
  private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * Supplies the nested AppLocationProvider.AppCustomLocationSource type. It feeds the
   * mLocationSource field, which is separate from the AppLocationProvider set through
   * mLocationProvider.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider;

  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<DeviceWakeManager> mDeviceWakeManagerProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  /**
   * Like cancelConfirmationDialogProvider it yields a YesNoDialog, so the two dialog fields are
   * told apart only by constructor position.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  /**
   * A second PreferencesManager provider, distinct from mPreferencesManagerProvider. It fills the
   * field written by injectMPreferenceManager, so the two fields receive the same or different
   * objects depending on how PreferencesManager is bound.
   */
  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Stores the providers without resolving any of them. The argument order must match create and
   * the field assignments below, above all for the repeated YesNoDialog and PreferencesManager
   * types.
   */
  public FieldHoleRecordState_Factory(
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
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
   * Returns a new object on every call, because newInstance is not cached here. If any provider's
   * get() throws, the exception leaves this method and the partly filled instance is never
   * returned.
   */
  @Override
  public FieldHoleRecordState get() {
    FieldHoleRecordState instance = newInstance();

    // The field writes are delegated to the injector's public static methods, so the assignment
    // logic lives in one place and the names used here must match the ones declared there.
    FieldHoleRecordState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    FieldHoleRecordState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldHoleRecordState_MembersInjector.injectMLocationSource(instance, mLocationSourceProvider.get());
    FieldHoleRecordState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldHoleRecordState_MembersInjector.injectCoordinatesRecordingHelper(instance, coordinatesRecordingHelperProvider.get());
    FieldHoleRecordState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    FieldHoleRecordState_MembersInjector.injectUnits(instance, unitsProvider.get());
    FieldHoleRecordState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    FieldHoleRecordState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    FieldHoleRecordState_MembersInjector.injectMDeviceWakeManager(instance, mDeviceWakeManagerProvider.get());
    FieldHoleRecordState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    FieldHoleRecordState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    // Writes the second PreferencesManager field, separate from the one set through
    // injectMPreferencesManager three steps earlier.
    FieldHoleRecordState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    FieldHoleRecordState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    // Last of the fifteen injections. After it the instance is returned with every dependency in
    // place.
    FieldHoleRecordState_MembersInjector.injectUiAnalytics(instance, uiAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter order as the constructor. It wraps the providers in
   * a factory and builds nothing until get() is called.
   */
  public static FieldHoleRecordState_Factory create(
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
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
    return new FieldHoleRecordState_Factory(
        metricsUpdaterProvider,
        mLocationProvider,
        mLocationSourceProvider,
        mCameraManagerProvider,
        coordinatesRecordingHelperProvider,
        cancelConfirmationDialogProvider,
        unitsProvider,
        mPreferencesManagerProvider,
        unitsRenderersFactoryProvider,
        mDeviceWakeManagerProvider,
        mGPSReceiverDialogProvider,
        noLocationDialogProvider,
        mPreferenceManagerProvider,
        mZoomHoldManagerProvider,
        uiAnalyticsProvider);
  }

  /**
   * Calls only the no-argument constructor. An object obtained directly from here has none of the
   * injected fields set beyond what that constructor does, so callers must inject it before use.
   */
  public static FieldHoleRecordState newInstance() {
    return new FieldHoleRecordState();
  }
}
