/*
 * Builds DistanceRecordState objects for Dagger. get() creates a fresh instance with the
 * no-argument constructor and then sets 15 fields, one per stored provider. It does not assign the
 * fields itself but goes through the static methods of DistanceRecordState_MembersInjector. Each
 * get() call asks every provider once, so two calls yield two distinct states whose dependencies
 * are shared only if the providers return the same objects.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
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

public final class DistanceRecordState_Factory implements Factory<DistanceRecordState> {
  private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * Provides the nested AppLocationProvider.AppCustomLocationSource type, a different binding from
   * mLocationProvider above it, and injected into a separate field.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider;

  /**
   * Two YesNoDialog providers, this one and noLocationDialogProvider, differ only by position.
   * cancelConfirmationDialog and noLocationDialog are filled from separate get() calls.
   */
  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<DeviceWakeManager> mDeviceWakeManagerProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  /**
   * Stores the 15 providers without calling them, so building the factory creates no dependencies.
   */
  public DistanceRecordState_Factory(Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider, Provider<Configs> configsProvider,
      Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Units> unitsProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<DeviceWakeManager> mDeviceWakeManagerProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.mLocationProvider = mLocationProvider;
    this.mLocationSourceProvider = mLocationSourceProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.configsProvider = configsProvider;
    this.coordinatesRecordingHelperProvider = coordinatesRecordingHelperProvider;
    this.cancelConfirmationDialogProvider = cancelConfirmationDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.unitsProvider = unitsProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mDeviceWakeManagerProvider = mDeviceWakeManagerProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  /**
   * The order is fixed: construct first, then inject. The fields are therefore still unset while
   * the DistanceRecordState constructor runs, and the constructor cannot rely on them.
   */
  @Override
  public DistanceRecordState get() {
    DistanceRecordState instance = newInstance();
    // Goes through the injector's static method instead of an injector object, so no extra object
    // is built per call. A provider that throws leaves the half-built instance unreturned.
    DistanceRecordState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    DistanceRecordState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    DistanceRecordState_MembersInjector.injectMLocationSource(instance, mLocationSourceProvider.get());
    DistanceRecordState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    DistanceRecordState_MembersInjector.injectConfigs(instance, configsProvider.get());
    DistanceRecordState_MembersInjector.injectCoordinatesRecordingHelper(instance, coordinatesRecordingHelperProvider.get());
    DistanceRecordState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    DistanceRecordState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    DistanceRecordState_MembersInjector.injectUnits(instance, unitsProvider.get());
    DistanceRecordState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    DistanceRecordState_MembersInjector.injectMDeviceWakeManager(instance, mDeviceWakeManagerProvider.get());
    DistanceRecordState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    DistanceRecordState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    DistanceRecordState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    DistanceRecordState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    // Returned only after all 15 assignments, so callers of get() receive a fully injected state.
    return instance;
  }

  /**
   * Same positional order as the constructor. The two YesNoDialog parameters are adjacent, and
   * swapping them compiles but exchanges the cancel and no-location dialogs.
   */
  public static DistanceRecordState_Factory create(
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider, Provider<Configs> configsProvider,
      Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Units> unitsProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<DeviceWakeManager> mDeviceWakeManagerProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new DistanceRecordState_Factory(metricsUpdaterProvider, mLocationProvider, mLocationSourceProvider, mCameraManagerProvider, configsProvider, coordinatesRecordingHelperProvider, cancelConfirmationDialogProvider, noLocationDialogProvider, unitsProvider, unitsRenderersFactoryProvider, mDeviceWakeManagerProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider);
  }

  /**
   * Only calls the no-argument constructor and sets no fields. A caller that uses it directly must
   * inject the fields itself.
   */
  public static DistanceRecordState newInstance() {
    return new DistanceRecordState();
  }
}
