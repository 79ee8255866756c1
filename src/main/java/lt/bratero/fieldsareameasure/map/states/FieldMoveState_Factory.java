/*
 * Builds fully wired FieldMoveState objects for Dagger. The constructor or the static create
 * method stores fifteen providers. Each call to get makes a fresh state through newInstance and
 * then sets all fifteen dependencies on it. The assignments go through the static setters of
 * FieldMoveState_MembersInjector, so that class and this one must agree on the same fields, types
 * and order. No value is fetched from any provider until get runs, so the factory can exist before
 * its dependencies can be produced.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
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
 * Implements Dagger's Factory so a component can ask for a FieldMoveState without knowing how to
 * assemble it. The class is final and keeps no mutable state, only the providers fixed at
 * construction.
 */
public final class FieldMoveState_Factory implements Factory<FieldMoveState> {
    /**
     * Providers are kept rather than values, so each get call asks again for the current
     * dependency. Whether repeated calls yield the same object depends on how each binding is
     * scoped, not on this class.
     */
    private final Provider<CameraManager> mCameraManagerProvider;

    private final Provider<AppLocationProvider> mLocationProvider;

    private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

    /**
     * This is the only YesNoDialog provider here. Its slot on the state is decided by which setter
     * get passes it to, since the type alone cannot tell dialogs apart.
     */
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
     * Parameter order matches the order create passes them and the order get injects them. Keep
     * all three aligned when a dependency is added, removed or moved.
     */
    public FieldMoveState_Factory(Provider<CameraManager> mCameraManagerProvider,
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
    public FieldMoveState get() {
        // Nothing is cached here, so two calls return two distinct states even when the
        // dependencies put into them are shared.
        FieldMoveState instance = newInstance();
        // Each provider is queried in turn and its result is stored at once. If any provider
        // throws, the exception leaves get and the partly filled instance is never returned to the
        // caller.
        FieldMoveState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
        FieldMoveState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
        FieldMoveState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
        FieldMoveState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
        FieldMoveState_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
        FieldMoveState_MembersInjector.injectMFieldMergeSplitManager(instance, mFieldMergeSplitManagerProvider.get());
        FieldMoveState_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
        FieldMoveState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
        FieldMoveState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
        FieldMoveState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
        FieldMoveState_MembersInjector.injectConfig(instance, configProvider.get());
        FieldMoveState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
        FieldMoveState_MembersInjector.injectUnits(instance, unitsProvider.get());
        FieldMoveState_MembersInjector.injectBlocker(instance, blockerProvider.get());
        FieldMoveState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
        // All fifteen fields are set by now, so callers can use the state without a separate
        // injection step.
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same fifteen providers in the
     * same order.
     */
    public static FieldMoveState_Factory create(Provider<CameraManager> mCameraManagerProvider,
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
        return new FieldMoveState_Factory(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, progressDialogProvider, mFieldMergeSplitManagerProvider, preferenceManagerProvider, mZoomHoldManagerProvider, rlDbProviderLiveProvider, mUIAnalyticsProvider, configProvider, unitsRenderersFactoryProvider, unitsProvider, blockerProvider, metricsUpdaterProvider);
    }

    /**
     * Only calls the no-argument constructor, so FieldMoveState must keep one visible from this
     * package. The returned object has none of its injected fields set until get or the members
     * injector fills them.
     */
    public static FieldMoveState newInstance() {
        return new FieldMoveState();
    }
}
