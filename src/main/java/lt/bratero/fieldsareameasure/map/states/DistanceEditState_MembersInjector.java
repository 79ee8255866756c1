/*
 * Fills the dependency fields of an existing DistanceEditState, either through an injector object
 * holding twenty providers or through public static setters that take ready values. injectMembers
 * reads each provider once, in a fixed order, and hands the value to the matching static setter,
 * which writes it straight into the state's field. The factory in the same package reuses those
 * static setters after creating a state, so both paths assign the same fields in the same
 * sequence. Nothing here checks for null or for repeated injection.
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
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;

/**
 * Unlike the factory, it never creates a DistanceEditState; it only works on an instance passed
 * in, which lets the graph inject a state built elsewhere.
 */
public final class DistanceEditState_MembersInjector implements MembersInjector<DistanceEditState> {
  /**
   * Providers are kept unresolved; each one is called once per injectMembers call, so injecting
   * two states, or the same state twice, asks every provider again.
   */
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  private final Provider<RlDbProviderLive> fieldsRepositoryProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * Both dialog providers have the same YesNoDialog type, so which one feeds
   * cancelConfirmationDialog and which feeds noLocationDialog rests only on argument position.
   */
  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<RulerRenderer> mRulerRendererProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<DraggingDrawManager> mDraggingDrawManagerProvider;

  private final Provider<GestureBlocker> blockerProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<CoordinatesListDialog> mCoordinatesListDialogProvider;

  private final Provider<FeatureLockManager> featureLockManagerProvider;

  /**
   * Only stores references; no provider is called and no argument is checked, so a null provider
   * fails later inside injectMembers.
   */
  public DistanceEditState_MembersInjector(Provider<CameraManager> mCameraManagerProvider,
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Configs> configsProvider, Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider,
      Provider<GestureBlocker> blockerProvider, Provider<ChoosePicture> mChoosePictureProvider,
      Provider<CoordinatesListDialog> mCoordinatesListDialogProvider,
      Provider<FeatureLockManager> featureLockManagerProvider) {
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.metricsCalculationProvider = metricsCalculationProvider;
    this.fieldsRepositoryProvider = fieldsRepositoryProvider;
    this.mLocationProvider = mLocationProvider;
    this.cancelConfirmationDialogProvider = cancelConfirmationDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.configsProvider = configsProvider;
    this.unitsProvider = unitsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mRulerRendererProvider = mRulerRendererProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mDraggingDrawManagerProvider = mDraggingDrawManagerProvider;
    this.blockerProvider = blockerProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mCoordinatesListDialogProvider = mCoordinatesListDialogProvider;
    this.featureLockManagerProvider = featureLockManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<DistanceEditState>, so holders of the result
   * only see injectMembers; the static setters stay reachable through the class name.
   */
  public static MembersInjector<DistanceEditState> create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<LineMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Configs> configsProvider, Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider,
      Provider<GestureBlocker> blockerProvider, Provider<ChoosePicture> mChoosePictureProvider,
      Provider<CoordinatesListDialog> mCoordinatesListDialogProvider,
      Provider<FeatureLockManager> featureLockManagerProvider) {
    // Argument order must track the constructor's, with particular care for the two YesNoDialog
    // providers, which type checking cannot distinguish.
    return new DistanceEditState_MembersInjector(mCameraManagerProvider, metricsUpdaterProvider, metricsCalculationProvider, fieldsRepositoryProvider, mLocationProvider, cancelConfirmationDialogProvider, noLocationDialogProvider, coordinatesEnterDialogProvider, configsProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mUIAnalyticsProvider, mRulerRendererProvider, mZoomHoldManagerProvider, mDraggingDrawManagerProvider, blockerProvider, mChoosePictureProvider, mCoordinatesListDialogProvider, featureLockManagerProvider);
  }

  /**
   * Overwrites all twenty fields on each call, including ones already set; for example, a second
   * call replaces mCameraManager with whatever mCameraManagerProvider returns at that moment.
   */
  @Override
  public void injectMembers(DistanceEditState instance) {
    // The order here mirrors DistanceEditState_Factory.get(); if a provider has side effects or
    // depends on another being asked first, changing one sequence without the other makes the two
    // paths behave differently. If any get() throws, the fields assigned before it stay set and
    // the rest keep their previous values.
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    injectMetricsCalculation(instance, metricsCalculationProvider.get());
    injectFieldsRepository(instance, fieldsRepositoryProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMRulerRenderer(instance, mRulerRendererProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMDraggingDrawManager(instance, mDraggingDrawManagerProvider.get());
    injectBlocker(instance, blockerProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectMCoordinatesListDialog(instance, mCoordinatesListDialogProvider.get());
    // Last field written; after this returns, every injected field holds the value its provider
    // gave, null included, since no setter rejects null.
    injectFeatureLockManager(instance, featureLockManagerProvider.get());
  }

  /**
   * Each setter writes the field directly rather than calling a method on the state, so the target
   * field has to stay accessible from this package; making it private stops this class and the
   * factory from building.
   */
  public static void injectMCameraManager(DistanceEditState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  /**
   * Static so the factory can call it without an injector object; it takes a value, not a
   * provider, so the caller decides when the dependency is resolved.
   */
  public static void injectMetricsUpdater(DistanceEditState instance,
      LineMetricsUpdater metricsUpdater) {
    instance.metricsUpdater = metricsUpdater;
  }

  public static void injectMetricsCalculation(DistanceEditState instance,
      MetricsCalculation metricsCalculation) {
    instance.metricsCalculation = metricsCalculation;
  }

  public static void injectFieldsRepository(DistanceEditState instance,
      RlDbProviderLive fieldsRepository) {
    instance.fieldsRepository = fieldsRepository;
  }

  public static void injectMLocationProvider(DistanceEditState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  /**
   * Same parameter type as injectNoLocationDialog; passing the wrong dialog compiles and only
   * shows at runtime, when the state uses this field.
   */
  public static void injectCancelConfirmationDialog(DistanceEditState instance,
      YesNoDialog cancelConfirmationDialog) {
    instance.cancelConfirmationDialog = cancelConfirmationDialog;
  }

  public static void injectNoLocationDialog(DistanceEditState instance, YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectCoordinatesEnterDialog(DistanceEditState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  public static void injectConfigs(DistanceEditState instance, Configs configs) {
    instance.configs = configs;
  }

  /**
   * Assigns the reference the provider produced; no conversion or copy happens in this setter.
   */
  public static void injectUnits(DistanceEditState instance, Units units) {
    instance.units = units;
  }

  public static void injectMPreferencesManager(DistanceEditState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectUnitsRenderersFactory(DistanceEditState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectMUIAnalytics(DistanceEditState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMRulerRenderer(DistanceEditState instance, RulerRenderer mRulerRenderer) {
    instance.mRulerRenderer = mRulerRenderer;
  }

  public static void injectMZoomHoldManager(DistanceEditState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMDraggingDrawManager(DistanceEditState instance,
      DraggingDrawManager mDraggingDrawManager) {
    instance.mDraggingDrawManager = mDraggingDrawManager;
  }

  /**
   * Stores the GestureBlocker reference only; nothing here enables or disables any gesture.
   */
  public static void injectBlocker(DistanceEditState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }

  public static void injectMChoosePicture(DistanceEditState instance, ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  public static void injectMCoordinatesListDialog(DistanceEditState instance,
      CoordinatesListDialog mCoordinatesListDialog) {
    instance.mCoordinatesListDialog = mCoordinatesListDialog;
  }

  /**
   * Last of the twenty setters; like the others it replaces any previous value without releasing
   * or notifying the old one.
   */
  public static void injectFeatureLockManager(DistanceEditState instance,
      FeatureLockManager featureLockManager) {
    instance.featureLockManager = featureLockManager;
  }
}
