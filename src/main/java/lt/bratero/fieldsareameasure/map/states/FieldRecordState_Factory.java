/*
 * Builds fully wired FieldRecordState objects for Dagger. Sixteen providers are stored at
 * construction. Each get call makes a fresh state with newInstance and then sets one field from
 * each provider through the static setters of FieldRecordState_MembersInjector. Two dependency
 * types appear twice: YesNoDialog for the cancel-confirmation and no-location fields, and
 * PreferencesManager for two similarly named fields. Those slots are told apart only by position
 * and name. No provider is consulted until get runs.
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

/**
 * Final and without state apart from the providers. Every get returns a distinct FieldRecordState.
 */
public final class FieldRecordState_Factory implements Factory<FieldRecordState> {
    private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

    private final Provider<AppLocationProvider> mLocationProvider;

    /**
     * Typed by the nested AppCustomLocationSource of AppLocationProvider and kept apart from the
     * provider above. The state receives the two as separate fields.
     */
    private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

    private final Provider<CameraManager> mCameraManagerProvider;

    private final Provider<Configs> configsProvider;

    private final Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider;

    /**
     * This and noLocationDialogProvider share the YesNoDialog type. Swapping them in the
     * constructor or in create still compiles but gives each field the other's dialog.
     */
    private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

    private final Provider<YesNoDialog> noLocationDialogProvider;

    private final Provider<Units> unitsProvider;

    /**
     * Same type as mPreferenceManagerProvider further down. Whether both fields end up referring
     * to one PreferencesManager depends on how that type is bound, not on this class.
     */
    private final Provider<PreferencesManager> mPreferencesManagerProvider;

    private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

    private final Provider<DeviceWakeManager> mDeviceWakeManagerProvider;

    private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

    private final Provider<PreferencesManager> mPreferenceManagerProvider;

    private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

    private final Provider<UIAnalytics> mUIAnalyticsProvider;


    /**
     * Arguments are assigned by position, so callers must pass them in exactly this order. It is
     * also the order of create and of the injections in get, and the repeated types make a
     * misplaced argument go unnoticed at compile time.
     */
    public FieldRecordState_Factory(Provider<LineMetricsUpdater> metricsUpdaterProvider,
                                    Provider<AppLocationProvider> mLocationProvider,
                                    Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
                                    Provider<CameraManager> mCameraManagerProvider,
                                    Provider<Configs> configsProvider,
                                    Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
                                    Provider<YesNoDialog> cancelConfirmationDialogProvider,
                                    Provider<YesNoDialog> noLocationDialogProvider,
                                    Provider<Units> unitsProvider,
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

    @Override
    public FieldRecordState get() {
        // Created bare and filled step by step. The object reaches the caller only after all
        // sixteen setters have run without an exception.
        FieldRecordState instance = newInstance();
        FieldRecordState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
        FieldRecordState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
        FieldRecordState_MembersInjector.injectMLocationSource(instance, mLocationSourceProvider.get());
        FieldRecordState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
        FieldRecordState_MembersInjector.injectConfigs(instance, configsProvider.get());
        FieldRecordState_MembersInjector.injectCoordinatesRecordingHelper(instance, coordinatesRecordingHelperProvider.get());
        // The two YesNoDialog fields come from two separate provider calls, so each field gets
        // whatever its own provider yields.
        FieldRecordState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
        FieldRecordState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
        FieldRecordState_MembersInjector.injectUnits(instance, unitsProvider.get());
        // The first of the two PreferencesManager assignments. The second, four lines below, uses
        // its own provider and setter.
        FieldRecordState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
        FieldRecordState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
        FieldRecordState_MembersInjector.injectMDeviceWakeManager(instance, mDeviceWakeManagerProvider.get());
        FieldRecordState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
        // Second PreferencesManager assignment, kept distinct from mPreferencesManager even though
        // the values share a type.
        FieldRecordState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
        FieldRecordState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
        FieldRecordState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
        return instance;
    }

    /**
     * Static entry point taking the same sixteen providers in the same order as the constructor.
     */
    public static FieldRecordState_Factory create(Provider<LineMetricsUpdater> metricsUpdaterProvider,
                                                  Provider<AppLocationProvider> mLocationProvider,
                                                  Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
                                                  Provider<CameraManager> mCameraManagerProvider,
                                                  Provider<Configs> configsProvider,
                                                  Provider<CoordinatesRecordingHelper> coordinatesRecordingHelperProvider,
                                                  Provider<YesNoDialog> cancelConfirmationDialogProvider,
                                                  Provider<YesNoDialog> noLocationDialogProvider,
                                                  Provider<Units> unitsProvider,
                                                  Provider<PreferencesManager> mPreferencesManagerProvider,
                                                  Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
                                                  Provider<DeviceWakeManager> mDeviceWakeManagerProvider,
                                                  Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
                                                  Provider<PreferencesManager> mPreferenceManagerProvider,
                                                  Provider<ZoomHoldManager> mZoomHoldManagerProvider,
                                                  Provider<UIAnalytics> mUIAnalyticsProvider) {
        return new FieldRecordState_Factory(metricsUpdaterProvider, mLocationProvider, mLocationSourceProvider, mCameraManagerProvider, configsProvider, coordinatesRecordingHelperProvider, cancelConfirmationDialogProvider, noLocationDialogProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mDeviceWakeManagerProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider);
    }

    /**
     * Uses only the no-argument constructor, so FieldRecordState must keep one visible from this
     * package. Its injected fields stay unset until get fills them.
     */
    public static FieldRecordState newInstance() {
        return new FieldRecordState();
    }
}
