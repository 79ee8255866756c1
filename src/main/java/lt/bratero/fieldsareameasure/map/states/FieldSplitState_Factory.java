/*
 * Builds FieldSplitState objects for Dagger: each get() call makes a new instance through the
 * no-argument constructor, then fills fourteen fields from stored providers. The field writes are
 * delegated to the static setters of FieldSplitState_MembersInjector, so this factory and that
 * injector must agree on the field set and types. The constructor and create only store the
 * providers, and no dependency is fetched until get() runs.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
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
 * Keeps only providers, so the same factory serves any number of get() calls, each producing a
 * separate FieldSplitState.
 */
public final class FieldSplitState_Factory implements Factory<FieldSplitState> {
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

  /**
   * Providers are stored unchecked. A null one surfaces as a NullPointerException the first time
   * get() reaches it.
   */
  public FieldSplitState_Factory(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<Configs> configProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider, Provider<Units> unitsProvider,
      Provider<GestureBlocker> blockerProvider) {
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
  }

  @Override
  public FieldSplitState get() {
    // A fresh object is made on every call and never cached here. Two get() calls return two
    // distinct FieldSplitState instances, whose injected fields may still be shared if a provider
    // returns the same object.
    FieldSplitState instance = newInstance();
    // Each provider is asked for its value right before its setter runs, in the order listed. If
    // any get() throws, the half-filled instance is abandoned because it is never returned.
    FieldSplitState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldSplitState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldSplitState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    FieldSplitState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    FieldSplitState_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    FieldSplitState_MembersInjector.injectMFieldMergeSplitManager(instance, mFieldMergeSplitManagerProvider.get());
    FieldSplitState_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    FieldSplitState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    FieldSplitState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    FieldSplitState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    FieldSplitState_MembersInjector.injectConfig(instance, configProvider.get());
    FieldSplitState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    FieldSplitState_MembersInjector.injectUnits(instance, unitsProvider.get());
    // Last dependency set, after the other thirteen are in place.
    FieldSplitState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    // Reached only after all fourteen setters have run. A caller of get() therefore never sees an
    // instance with some fields unset; if a provider or setter threw, nothing is returned.
    return instance;
  }

  /**
   * Passes its fourteen arguments unchanged to the constructor. Every provider here has a distinct
   * type, so passing them in the wrong order fails to compile rather than crossing dependencies.
   */
  public static FieldSplitState_Factory create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<Configs> configProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider, Provider<Units> unitsProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new FieldSplitState_Factory(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, progressDialogProvider, mFieldMergeSplitManagerProvider, preferenceManagerProvider, mZoomHoldManagerProvider, rlDbProviderLiveProvider, mUIAnalyticsProvider, configProvider, unitsRenderersFactoryProvider, unitsProvider, blockerProvider);
  }

  /**
   * Exposed separately from get() so the bare object can be built without any injection. The
   * result has its fourteen dependency fields in whatever state the FieldSplitState constructor
   * leaves them.
   */
  public static FieldSplitState newInstance() {
    return new FieldSplitState();
  }
}
