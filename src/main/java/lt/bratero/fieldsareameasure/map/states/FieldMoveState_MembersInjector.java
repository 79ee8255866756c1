/*
 * Sets the injected fields of an already existing FieldMoveState for Dagger. An injector built
 * with fifteen providers copies one value from each provider onto the target in injectMembers. The
 * fifteen static inject methods do the single assignments, and FieldMoveState_Factory also calls
 * them after creating a state. These setters write the fields directly, so they only compile while
 * those fields in FieldMoveState are not private and this class stays in the same package. Calling
 * injectMembers again on the same object overwrites every field with whatever the providers return
 * at that moment.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater;
import lt.bratero.fieldsareameasure.data.FieldMergeSplitManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;

/**
 * Used when a FieldMoveState already exists and only needs its fields filled. Unlike the factory,
 * it never constructs the object.
 */
public final class FieldMoveState_MembersInjector implements MembersInjector<FieldMoveState> {
    /**
     * Like the factory, it holds providers and defers every lookup until injectMembers runs.
     */
    private final Provider<CameraManager> mCameraManagerProvider;

    private final Provider<AppLocationProvider> mLocationProvider;

    private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

    private final Provider<YesNoDialog> noLocationDialogProvider;

    private final Provider<ProgressDialog> progressDialogProvider;

    private final Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider;

    private final Provider<PreferencesManager> preferenceManagerProvider;

    private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

    private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

    private final Provider<UIAnalytics> mUIAnalyticsProvider;

    private final Provider<Configs> configProvider;

    private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

    private final Provider<Units> unitsProvider;

    private final Provider<GestureBlocker> blockerProvider;

    private final Provider<PolygonMetricsUpdater> metricsUpdaterProvider;

    /**
     * Each argument lands in the field of the same name. The order must mirror create and the
     * sequence of calls in injectMembers.
     */
    public FieldMoveState_MembersInjector(Provider<CameraManager> mCameraManagerProvider,
                                          Provider<AppLocationProvider> mLocationProvider,
                                          Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
                                          Provider<YesNoDialog> noLocationDialogProvider,
                                          Provider<ProgressDialog> progressDialogProvider,
                                          Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
                                          Provider<PreferencesManager> preferenceManagerProvider,
                                          Provider<ZoomHoldManager> mZoomHoldManagerProvider,
                                          Provider<RlDbProviderLive> rlDbProviderLiveProvider,
                                          Provider<UIAnalytics> mUIAnalyticsProvider,
                                          Provider<Configs> configProvider,
                                          Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
                                          Provider<Units> unitsProvider,
                                          Provider<GestureBlocker> blockerProvider,
                                          Provider<PolygonMetricsUpdater> metricsUpdaterProvider) {
        this.mCameraManagerProvider = mCameraManagerProvider;
        this.mLocationProvider = mLocationProvider;
        this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
        this.noLocationDialogProvider = noLocationDialogProvider;
        this.progressDialogProvider = progressDialogProvider;
        this.mFieldMergeSplitManagerProvider = mFieldMergeSplitManagerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
        this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
        this.mUIAnalyticsProvider = mUIAnalyticsProvider;
        this.configProvider = configProvider;
        this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
        this.unitsProvider = unitsProvider;
        this.blockerProvider = blockerProvider;
        this.metricsUpdaterProvider = metricsUpdaterProvider;
    }

    @Override
    public void injectMembers(FieldMoveState instance) {
        // Fields are filled in declaration order, one provider call per field. A provider that
        // throws stops the sequence, leaving the earlier fields already set on the caller's
        // instance and the later ones as they were before.
        injectMCameraManager(instance, mCameraManagerProvider.get());
        injectMLocationProvider(instance, mLocationProvider.get());
        injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
        injectNoLocationDialog(instance, noLocationDialogProvider.get());
        injectProgressDialog(instance, progressDialogProvider.get());
        injectMFieldMergeSplitManager(instance, mFieldMergeSplitManagerProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
        injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
        injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
        injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
        injectConfig(instance, configProvider.get());
        injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
        injectUnits(instance, unitsProvider.get());
        injectBlocker(instance, blockerProvider.get());
        // Last assignment of the pass. Nothing here checks for null, so a provider that returns
        // null leaves that field null on the state.
        injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector and not on this
     * concrete class.
     */
    public static MembersInjector<FieldMoveState> create(
            Provider<CameraManager> mCameraManagerProvider,
            Provider<AppLocationProvider> mLocationProvider,
            Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
            Provider<YesNoDialog> noLocationDialogProvider,
            Provider<ProgressDialog> progressDialogProvider,
            Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
            Provider<PreferencesManager> preferenceManagerProvider,
            Provider<ZoomHoldManager> mZoomHoldManagerProvider,
            Provider<RlDbProviderLive> rlDbProviderLiveProvider,
            Provider<UIAnalytics> mUIAnalyticsProvider,
            Provider<Configs> configProvider,
            Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
            Provider<Units> unitsProvider,
            Provider<GestureBlocker> blockerProvider,
            Provider<PolygonMetricsUpdater> metricsUpdaterProvider) {
        return new FieldMoveState_MembersInjector(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, progressDialogProvider, mFieldMergeSplitManagerProvider, preferenceManagerProvider, mZoomHoldManagerProvider, rlDbProviderLiveProvider, mUIAnalyticsProvider, configProvider, unitsRenderersFactoryProvider, unitsProvider, blockerProvider, metricsUpdaterProvider);
    }

    /**
     * Static so that FieldMoveState_Factory.get can set this field without holding an injector
     * instance. Renaming or retyping any of these setters must be matched there. Each one is a
     * plain assignment that replaces any value already present.
     */
    public static void injectMCameraManager(FieldMoveState instance,
                                            CameraManager mCameraManager) {
        instance.mCameraManager = mCameraManager;
    }

    public static void injectMLocationProvider(FieldMoveState instance,
                                               AppLocationProvider mLocationProvider) {
        instance.mLocationProvider = mLocationProvider;
    }

    public static void injectCoordinatesEnterDialog(FieldMoveState instance,
                                                    CoordinatesEnterDialog coordinatesEnterDialog) {
        instance.coordinatesEnterDialog = coordinatesEnterDialog;
    }

    /**
     * The setter chosen, not the YesNoDialog type, decides that this dialog becomes the
     * no-location one on the state.
     */
    public static void injectNoLocationDialog(FieldMoveState instance,
                                              YesNoDialog noLocationDialog) {
        instance.noLocationDialog = noLocationDialog;
    }

    public static void injectProgressDialog(FieldMoveState instance,
                                            ProgressDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }

    public static void injectMFieldMergeSplitManager(FieldMoveState instance,
                                                     FieldMergeSplitManager mFieldMergeSplitManager) {
        instance.mFieldMergeSplitManager = mFieldMergeSplitManager;
    }

    public static void injectPreferenceManager(FieldMoveState instance,
                                               PreferencesManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectMZoomHoldManager(FieldMoveState instance,
                                              ZoomHoldManager mZoomHoldManager) {
        instance.mZoomHoldManager = mZoomHoldManager;
    }

    /**
     * Stores the reference only. Nothing on the state is opened, loaded or refreshed by this call.
     */
    public static void injectRlDbProviderLive(FieldMoveState instance,
                                              RlDbProviderLive rlDbProviderLive) {
        instance.rlDbProviderLive = rlDbProviderLive;
    }

    public static void injectMUIAnalytics(FieldMoveState instance, UIAnalytics mUIAnalytics) {
        instance.mUIAnalytics = mUIAnalytics;
    }

    /**
     * Replaces the whole Configs reference. Any code on the state that read the old one keeps what
     * it already read.
     */
    public static void injectConfig(FieldMoveState instance, Configs config) {
        instance.config = config;
    }

    public static void injectUnitsRenderersFactory(FieldMoveState instance,
                                                   UnitsRenderersFactory unitsRenderersFactory) {
        instance.unitsRenderersFactory = unitsRenderersFactory;
    }

    public static void injectUnits(FieldMoveState instance, Units units) {
        instance.units = units;
    }

    public static void injectBlocker(FieldMoveState instance, GestureBlocker blocker) {
        instance.blocker = blocker;
    }

    /**
     * Final setter. Like the others, it neither validates the value nor runs any code on the state
     * beyond storing the reference.
     */
    public static void injectMetricsUpdater(FieldMoveState instance,
                                            PolygonMetricsUpdater metricsUpdater) {
        instance.metricsUpdater = metricsUpdater;
    }
}
