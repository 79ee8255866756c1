/*
 * Fills the dependency fields of a FieldCircularEditState that has already been constructed; it
 * does not create the object. The constructor, or the static create, stores one Provider for each
 * of nineteen dependencies. injectMembers then calls get() on each provider in a fixed order and
 * passes the result to a matching static setter, which writes straight into the target's field.
 * The static setters can also be called one at a time by other code without building this object.
 * get() runs again on every injectMembers call, so whether two injected states share an instance
 * depends on how each provider was bound, not on this class.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.metrics.CircleMetricsUpdater;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;

/**
 * Silences unchecked and raw-type warnings on the provider generics; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FieldCircularEditState_MembersInjector implements MembersInjector<FieldCircularEditState> {
  // These nineteen final provider fields are set once in the constructor and read only in
  // injectMembers. Each one feeds exactly one field of FieldCircularEditState with the same stem.
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<CircleMetricsUpdater> metricsUpdaterProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  // The custom location source gets its own provider, separate from mLocationProvider.
  // FieldEditState_Factory has no counterpart, so only circular edit states receive
  // mLocationSource.
  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  // Two providers share the type YesNoDialog: this one and noLocationDialogProvider. The compiler
  // cannot tell them apart, so swapping their argument positions in the constructor or in create
  // would still compile but put each dialog into the other's field.
  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<RulerRenderer> mRulerRendererProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<EditRadiusDialog> mEditRadiusDialogProvider;

  private final Provider<GestureBlocker> blockerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  // Arguments are stored without null checks. A null provider only shows up later, as a
  // NullPointerException in injectMembers when its get() is reached. The parameter order must
  // match create exactly, because the two are linked only by position.
  public FieldCircularEditState_MembersInjector(Provider<CameraManager> mCameraManagerProvider,
      Provider<CircleMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Configs> configsProvider,
      Provider<Units> unitsProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider, Provider<GestureBlocker> blockerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.metricsCalculationProvider = metricsCalculationProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mLocationProvider = mLocationProvider;
    this.mLocationSourceProvider = mLocationSourceProvider;
    this.cancelConfirmationDialogProvider = cancelConfirmationDialogProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.configsProvider = configsProvider;
    this.unitsProvider = unitsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mRulerRendererProvider = mRulerRendererProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mEditRadiusDialogProvider = mEditRadiusDialogProvider;
    this.blockerProvider = blockerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
  }

  // Forwards the same nineteen providers, in the same order, to the constructor. The declared
  // return type is the MembersInjector interface, so callers can reach only injectMembers.
  public static MembersInjector<FieldCircularEditState> create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<CircleMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<Configs> configsProvider,
      Provider<Units> unitsProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider, Provider<GestureBlocker> blockerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    return new FieldCircularEditState_MembersInjector(mCameraManagerProvider, metricsUpdaterProvider, metricsCalculationProvider, rlDbProviderLiveProvider, mLocationProvider, mLocationSourceProvider, cancelConfirmationDialogProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, configsProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mUIAnalyticsProvider, mRulerRendererProvider, mZoomHoldManagerProvider, mEditRadiusDialogProvider, blockerProvider, mFeatureLockManagerProvider);
  }

  // Each provider is asked for a value exactly once per call, and the value is assigned at once.
  // If a provider throws partway through, earlier fields stay set and later ones keep their
  // previous values. Calling this twice on the same instance replaces every field with fresh get()
  // results.
  @Override
  public void injectMembers(FieldCircularEditState instance) {
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    injectMetricsCalculation(instance, metricsCalculationProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMLocationSource(instance, mLocationSourceProvider.get());
    injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMRulerRenderer(instance, mRulerRendererProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMEditRadiusDialog(instance, mEditRadiusDialogProvider.get());
    injectBlocker(instance, blockerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
  }

  // Each static setter assigns one field with no checks, and a null argument is stored as is. It
  // writes the field from another class in the same package, so the field in
  // FieldCircularEditState must not be private; making it private would stop this file from
  // compiling.
  public static void injectMCameraManager(FieldCircularEditState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMetricsUpdater(FieldCircularEditState instance,
      CircleMetricsUpdater metricsUpdater) {
    instance.metricsUpdater = metricsUpdater;
  }

  public static void injectMetricsCalculation(FieldCircularEditState instance,
      MetricsCalculation metricsCalculation) {
    instance.metricsCalculation = metricsCalculation;
  }

  public static void injectRlDbProviderLive(FieldCircularEditState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMLocationProvider(FieldCircularEditState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  // The nested AppCustomLocationSource type is supplied on its own. Nothing here ties it to the
  // AppLocationProvider set by injectMLocationProvider.
  public static void injectMLocationSource(FieldCircularEditState instance,
      AppLocationProvider.AppCustomLocationSource mLocationSource) {
    instance.mLocationSource = mLocationSource;
  }

  public static void injectCancelConfirmationDialog(FieldCircularEditState instance,
      YesNoDialog cancelConfirmationDialog) {
    instance.cancelConfirmationDialog = cancelConfirmationDialog;
  }

  public static void injectCoordinatesEnterDialog(FieldCircularEditState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  // Stores the second YesNoDialog. It differs from cancelConfirmationDialog only in which provider
  // supplied it, so the wiring order is the only thing keeping the two apart.
  public static void injectNoLocationDialog(FieldCircularEditState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectConfigs(FieldCircularEditState instance, Configs configs) {
    instance.configs = configs;
  }

  public static void injectUnits(FieldCircularEditState instance, Units units) {
    instance.units = units;
  }

  public static void injectMPreferencesManager(FieldCircularEditState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectUnitsRenderersFactory(FieldCircularEditState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectMUIAnalytics(FieldCircularEditState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMRulerRenderer(FieldCircularEditState instance,
      RulerRenderer mRulerRenderer) {
    instance.mRulerRenderer = mRulerRenderer;
  }

  public static void injectMZoomHoldManager(FieldCircularEditState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMEditRadiusDialog(FieldCircularEditState instance,
      EditRadiusDialog mEditRadiusDialog) {
    instance.mEditRadiusDialog = mEditRadiusDialog;
  }

  // The setter writes instance.blocker by that exact name, so renaming the field in
  // FieldCircularEditState means updating this line too.
  public static void injectBlocker(FieldCircularEditState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }

  // This is the last setter injectMembers calls, so it runs only after every other dependency
  // field has been filled.
  public static void injectMFeatureLockManager(FieldCircularEditState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }
}
