/*
 * Fills the dependency fields of an already-built FieldSplitState from fourteen Dagger providers.
 * The constructor and create only store the providers. Nothing is resolved until injectMembers
 * runs, which pulls one value from each provider in a fixed order and passes it to a matching
 * static inject method that writes one field. Those static setters are public, so code that
 * already holds a FieldSplitState and a single value can set just that field without building this
 * injector. The fields are written directly from this package, so FieldSplitState must keep them
 * non-private.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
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
 * Implements Dagger's MembersInjector contract. It never creates FieldSplitState objects and only
 * populates one that something else constructed. Any code in the FieldSplitState constructor
 * therefore runs before these fields are assigned here.
 */
public final class FieldSplitState_MembersInjector implements MembersInjector<FieldSplitState> {
  /**
   * Each final field holds one provider for the lifetime of the injector. Whether repeated get
   * calls return the same object depends on how that provider was bound, not on this class.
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

  /**
   * Keeps the providers without calling get, so building the injector does not instantiate any
   * dependency. Every parameter has a distinct type, so passing two providers in swapped positions
   * fails to compile rather than injecting the wrong object.
   */
  public FieldSplitState_MembersInjector(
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

  /**
   * Static entry point that forwards to the constructor with the same argument order. Adding a
   * dependency means adding a field, a parameter here and in the constructor, and a line in
   * injectMembers.
   */
  public static MembersInjector<FieldSplitState> create(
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
      Provider<GestureBlocker> blockerProvider) {
    return new FieldSplitState_MembersInjector(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, progressDialogProvider, mFieldMergeSplitManagerProvider, preferenceManagerProvider, mZoomHoldManagerProvider, rlDbProviderLiveProvider, mUIAnalyticsProvider, configProvider, unitsRenderersFactoryProvider, unitsProvider, blockerProvider);
  }

  /**
   * Calls get on each of the fourteen providers exactly once per invocation, so injecting two
   * instances asks each provider twice. The steps run top to bottom, so if one get throws, the
   * fields already assigned stay set and the rest keep their previous values. A null instance
   * fails with a NullPointerException at the first field assignment, after the camera manager
   * provider has already been asked for its value.
   */
  @Override
  public void injectMembers(FieldSplitState instance) {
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
  }

  /**
   * Each static setter below assigns exactly one field with no check. A null value is stored as
   * null, and a second call overwrites the earlier value.
   */
  public static void injectMCameraManager(FieldSplitState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMLocationProvider(FieldSplitState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectCoordinatesEnterDialog(FieldSplitState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  public static void injectNoLocationDialog(FieldSplitState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectProgressDialog(FieldSplitState instance, ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectMFieldMergeSplitManager(FieldSplitState instance,
      FieldMergeSplitManager mFieldMergeSplitManager) {
    instance.mFieldMergeSplitManager = mFieldMergeSplitManager;
  }

  public static void injectPreferenceManager(FieldSplitState instance,
      PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMZoomHoldManager(FieldSplitState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectRlDbProviderLive(FieldSplitState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMUIAnalytics(FieldSplitState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectConfig(FieldSplitState instance, Configs config) {
    instance.config = config;
  }

  public static void injectUnitsRenderersFactory(FieldSplitState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectUnits(FieldSplitState instance, Units units) {
    instance.units = units;
  }

  /**
   * Last step of injectMembers; once it returns, all fourteen fields have been assigned from the
   * providers.
   */
  public static void injectBlocker(FieldSplitState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }
}
