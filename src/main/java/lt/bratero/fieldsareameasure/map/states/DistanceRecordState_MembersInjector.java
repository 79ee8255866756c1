/*
 * Fills the injectable fields of an already-built DistanceRecordState from fifteen Dagger
 * providers. The providers are captured once, through create or the constructor. Each call to
 * injectMembers asks every provider for a value and passes it to a matching static inject method,
 * which writes one field of the instance. The static methods need no injector object, so other
 * code can set a single field directly. Injection happens after the instance exists, so
 * DistanceRecordState cannot rely on these fields in its constructor; they are set only once
 * injectMembers returns.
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
 * The only state is the final provider references, so one injector can be reused for any number of
 * DistanceRecordState instances.
 */
public final class DistanceRecordState_MembersInjector implements MembersInjector<DistanceRecordState> {
    /**
     * Each field keeps a provider rather than a value. The value is fetched again on every
     * injectMembers call, and whether that gives a fresh or a shared object depends on how the
     * provider was bound.
     */
    private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

    private final Provider<AppLocationProvider> mLocationProvider;

    private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

    private final Provider<CameraManager> mCameraManagerProvider;

    private final Provider<Configs> configsProvider;

    private final Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider;

    /**
     * Two providers share the YesNoDialog type, so only their position tells them apart. Swapping
     * them in the constructor or in create would still compile and would give each dialog field
     * the other's object.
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
     * Arguments are matched to fields only by position, and this order must stay the same as in
     * create. Each provider is stored without calling get, so nothing is resolved until
     * injectMembers runs.
     */
    public DistanceRecordState_MembersInjector(Provider<LineMetricsUpdater> metricsUpdaterProvider,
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
     * Forwards its arguments unchanged and in the same order to the constructor, and returns the
     * result typed as the MembersInjector interface.
     */
    public static MembersInjector<DistanceRecordState> create(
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
        return new DistanceRecordState_MembersInjector(metricsUpdaterProvider, mLocationProvider, mLocationSourceProvider, mCameraManagerProvider, configsProvider, coordinatesRecordingHelperProvider, cancelConfirmationDialogProvider, noLocationDialogProvider, unitsProvider, unitsRenderersFactoryProvider, mDeviceWakeManagerProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider);
    }

    /**
     * Sets all fifteen fields on the given instance, calling get on each provider exactly once per
     * call. If a provider throws, the fields already assigned stay set and the rest keep their
     * previous values.
     */
    @Override
    public void injectMembers(DistanceRecordState instance) {
        // Assignments run in declaration order. None of them reads another field, so only side
        // effects inside a provider's get could make the order matter.
        injectMetricsUpdater(instance, metricsUpdaterProvider.get());
        injectMLocationProvider(instance, mLocationProvider.get());
        injectMLocationSource(instance, mLocationSourceProvider.get());
        injectMCameraManager(instance, mCameraManagerProvider.get());
        injectConfigs(instance, configsProvider.get());
        injectCoordinatesRecordingHelper(instance, coordinatesRecordingHelperProvider.get());
        injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
        injectNoLocationDialog(instance, noLocationDialogProvider.get());
        injectUnits(instance, unitsProvider.get());
        injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
        // Wake handling, the GPS receiver dialog, preferences, zoom hold and analytics are written
        // in this order after the unit and dialog fields above.
        injectMDeviceWakeManager(instance, mDeviceWakeManagerProvider.get());
        injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
        injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
        injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
        // This is the last write, so after injectMembers returns every field named in the
        // constructor has been assigned.
        injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    }

    /**
     * Each static inject method writes straight to a field of DistanceRecordState. That works
     * because the class is in the same package and the field is not private. Passing null simply
     * stores null.
     */
    public static void injectMetricsUpdater(DistanceRecordState instance,
            LineMetricsUpdater metricsUpdater) {
        instance.metricsUpdater = metricsUpdater;
    }

    public static void injectMLocationProvider(DistanceRecordState instance,
            AppLocationProvider mLocationProvider) {
        instance.mLocationProvider = mLocationProvider;
    }

    public static void injectMLocationSource(DistanceRecordState instance,
            AppLocationProvider.AppCustomLocationSource mLocationSource) {
        instance.mLocationSource = mLocationSource;
    }

    public static void injectMCameraManager(DistanceRecordState instance,
            CameraManager mCameraManager) {
        instance.mCameraManager = mCameraManager;
    }

    /**
     * Can be called on its own to overwrite just this field, leaving the other fourteen as they
     * are.
     */
    public static void injectConfigs(DistanceRecordState instance, Configs configs) {
        instance.configs = configs;
    }

    public static void injectCoordinatesRecordingHelper(DistanceRecordState instance,
            CoordinatesRecordingHelper coordinatesRecordingHelper) {
        instance.coordinatesRecordingHelper = coordinatesRecordingHelper;
    }

    /**
     * Writes only the cancel-confirmation dialog. The no-location dialog below has the same type,
     * so calling the wrong one of these two would compile but set the other field.
     */
    public static void injectCancelConfirmationDialog(DistanceRecordState instance,
            YesNoDialog cancelConfirmationDialog) {
        instance.cancelConfirmationDialog = cancelConfirmationDialog;
    }

    public static void injectNoLocationDialog(DistanceRecordState instance,
            YesNoDialog noLocationDialog) {
        instance.noLocationDialog = noLocationDialog;
    }

    public static void injectUnits(DistanceRecordState instance, Units units) {
        instance.units = units;
    }

    public static void injectUnitsRenderersFactory(DistanceRecordState instance,
            UnitsRenderersFactory unitsRenderersFactory) {
        instance.unitsRenderersFactory = unitsRenderersFactory;
    }

    public static void injectMDeviceWakeManager(DistanceRecordState instance,
            DeviceWakeManager mDeviceWakeManager) {
        instance.mDeviceWakeManager = mDeviceWakeManager;
    }

    public static void injectMGPSReceiverDialog(DistanceRecordState instance,
            GPSReceiverDialog mGPSReceiverDialog) {
        instance.mGPSReceiverDialog = mGPSReceiverDialog;
    }

    public static void injectMPreferenceManager(DistanceRecordState instance,
            PreferencesManager mPreferenceManager) {
        instance.mPreferenceManager = mPreferenceManager;
    }

    public static void injectMZoomHoldManager(DistanceRecordState instance,
            ZoomHoldManager mZoomHoldManager) {
        instance.mZoomHoldManager = mZoomHoldManager;
    }

    /**
     * Like the other writers, it does not check the value, and no method here reads these fields
     * back.
     */
    public static void injectMUIAnalytics(DistanceRecordState instance,
            UIAnalytics mUIAnalytics) {
        instance.mUIAnalytics = mUIAnalytics;
    }
}
