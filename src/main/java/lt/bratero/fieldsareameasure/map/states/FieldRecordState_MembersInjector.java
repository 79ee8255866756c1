/*
 * Copies dependencies into a FieldRecordState that already exists, using Dagger's
 * members-injection contract instead of constructor arguments. The constructor or create stores
 * sixteen providers. Each call to injectMembers asks every provider for one value and writes it
 * into the matching field of the given instance through the static inject methods. Those static
 * methods are public, so other code can set a single field without building the whole injector.
 * The provider fields are final and set only in the constructor, so one injector can fill any
 * number of instances, each with whatever the providers return at that moment.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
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

/**
 * Holds one provider per injected field of FieldRecordState and nothing else, so the injector
 * keeps no record of which instances it has filled.
 */
public final class FieldRecordState_MembersInjector implements MembersInjector<FieldRecordState> {
  private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * Provider for the nested AppCustomLocationSource type of AppLocationProvider, kept apart from
   * the AppLocationProvider provider just above.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider;

  /**
   * This and noLocationDialogProvider both supply YesNoDialog but feed different target fields;
   * whether the two fields end up holding the same object depends on how those providers are
   * bound.
   */
  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<Units> unitsProvider;

  /**
   * Paired with mPreferenceManagerProvider below: both supply PreferencesManager and feed two
   * differently named fields, so changing one field's source leaves the other untouched.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<DeviceWakeManager> mDeviceWakeManagerProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  /**
   * Arguments are matched to fields by position only; because several providers share a type (two
   * YesNoDialog, two PreferencesManager), swapping those arguments still compiles but fills the
   * wrong fields.
   */
  public FieldRecordState_MembersInjector(Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider, Provider<Configs> configsProvider,
      Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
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
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mDeviceWakeManagerProvider = mDeviceWakeManagerProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<FieldRecordState> create(
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider, Provider<Configs> configsProvider,
      Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<DeviceWakeManager> mDeviceWakeManagerProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new FieldRecordState_MembersInjector(metricsUpdaterProvider, mLocationProvider, mLocationSourceProvider, mCameraManagerProvider, configsProvider, coordinatesRecordingHelperProvider, cancelConfirmationDialogProvider, noLocationDialogProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mDeviceWakeManagerProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider);
  }

  @Override
  public void injectMembers(FieldRecordState instance) {
    // Fields are set in this fixed order and each provider's get() runs exactly once per call. If
    // a get() throws, fields already set keep their new values and the rest keep whatever they
    // held. If instance is null, the first provider is still queried before the assignment in
    // injectMetricsUpdater throws NullPointerException.
    injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMLocationSource(instance, mLocationSourceProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectCoordinatesRecordingHelper(instance, coordinatesRecordingHelperProvider.get());
    injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectMDeviceWakeManager(instance, mDeviceWakeManagerProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
  }

  /**
   * Field injection for metrics updater
   */
  public static void injectMetricsUpdater(FieldRecordState instance,
      LineMetricsUpdater metricsUpdater) {
    // Each static inject method writes straight to the field, so the target field must be visible
    // from this package rather than private. Neither argument is checked, so passing null as the
    // value sets the field to null.
    instance.metricsUpdater = metricsUpdater;
  }

  public static void injectMLocationProvider(FieldRecordState instance,
      AppLocationProvider mLocationProvider) {
    // Same direct write as above; calling it after injectMembers replaces the value the provider
    // supplied.
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMLocationSource(FieldRecordState instance,
      AppLocationProvider.AppCustomLocationSource mLocationSource) {
    // The nested location source type is injected separately from AppLocationProvider itself, so
    // the state holds both objects.
    instance.mLocationSource = mLocationSource;
  }

  public static void injectMCameraManager(FieldRecordState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectConfigs(FieldRecordState instance, Configs configs) {
    instance.configs = configs;
  }

  public static void injectCoordinatesRecordingHelper(FieldRecordState instance,
      CoordinatesRecordingHelper coordinatesRecordingHelper) {
    instance.coordinatesRecordingHelper = coordinatesRecordingHelper;
  }

  public static void injectCancelConfirmationDialog(FieldRecordState instance,
      YesNoDialog cancelConfirmationDialog) {
    // In this class only this method and injectNoLocationDialog write YesNoDialog fields; they
    // stay separate methods because the target fields differ even though the type is the same.
    instance.cancelConfirmationDialog = cancelConfirmationDialog;
  }

  public static void injectNoLocationDialog(FieldRecordState instance, YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectUnits(FieldRecordState instance, Units units) {
    instance.units = units;
  }

  public static void injectMPreferencesManager(FieldRecordState instance,
      PreferencesManager mPreferencesManager) {
    // Writes mPreferencesManager, while injectMPreferenceManager below writes a different field,
    // mPreferenceManager, of the same type. Renaming either one means keeping its provider, its
    // method and its line in injectMembers in step.
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectUnitsRenderersFactory(FieldRecordState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectMDeviceWakeManager(FieldRecordState instance,
      DeviceWakeManager mDeviceWakeManager) {
    instance.mDeviceWakeManager = mDeviceWakeManager;
  }

  public static void injectMGPSReceiverDialog(FieldRecordState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  public static void injectMPreferenceManager(FieldRecordState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMZoomHoldManager(FieldRecordState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMUIAnalytics(FieldRecordState instance, UIAnalytics mUIAnalytics) {
    // Last write done by injectMembers; once it returns, all sixteen fields hold provider values.
    instance.mUIAnalytics = mUIAnalytics;
  }
}
