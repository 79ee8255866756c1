/*
 * Fills the dependency fields of a POIEditState that already exists, by implementing Dagger's
 * MembersInjector. Sixteen providers are captured once at construction, either directly or through
 * create. Each injectMembers call then asks every provider for a value and hands it to a matching
 * static inject method, which writes one field on the target. The static methods read no state of
 * the injector, so other code can set a single field without building one. POIEditState's fields
 * are written directly, so they must stay visible to this package; renaming or hiding one breaks
 * the matching method here.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;

/**
 * Holds only provider references and no injected values, so one injector can serve any number of
 * POIEditState objects, asking the providers again for each injection.
 */
public final class POIEditState_MembersInjector implements MembersInjector<POIEditState> {
  /**
   * Supplies the nested AppLocationProvider.AppCustomLocationSource type, which is distinct from
   * the AppLocationProvider supplied by mLocationProvider below.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  private final Provider<RlDbProviderLive> fieldsRepositoryProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<YesNoDialog> cancelConfirmationDialogProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<RulerRenderer> mRulerRendererProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  private final Provider<GestureBlocker> blockerProvider;

  /**
   * Stores the sixteen providers without calling them, so no dependency is resolved until
   * injectMembers runs; nothing here checks for null, so a null provider only fails later with a
   * NullPointerException at its get call.
   */
  public POIEditState_MembersInjector(
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Configs> configsProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<GestureBlocker> blockerProvider) {
    this.mLocationSourceProvider = mLocationSourceProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.metricsCalculationProvider = metricsCalculationProvider;
    this.fieldsRepositoryProvider = fieldsRepositoryProvider;
    this.mLocationProvider = mLocationProvider;
    this.cancelConfirmationDialogProvider = cancelConfirmationDialogProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.configsProvider = configsProvider;
    this.unitsProvider = unitsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mRulerRendererProvider = mRulerRendererProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mBitmapProvider = mBitmapProvider;
    this.blockerProvider = blockerProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor, and hands the result back
   * as the MembersInjector interface type.
   */
  public static MembersInjector<POIEditState> create(
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Configs> configsProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new POIEditState_MembersInjector(
        mLocationSourceProvider,
        mCameraManagerProvider,
        metricsCalculationProvider,
        fieldsRepositoryProvider,
        mLocationProvider,
        cancelConfirmationDialogProvider,
        coordinatesEnterDialogProvider,
        configsProvider,
        unitsProvider,
        mPreferencesManagerProvider,
        unitsRenderersFactoryProvider,
        mUIAnalyticsProvider,
        mRulerRendererProvider,
        mZoomHoldManagerProvider,
        mBitmapProvider,
        blockerProvider);
  }

  @Override
  public void injectMembers(POIEditState instance) {
    injectMLocationSource(instance, mLocationSourceProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMetricsCalculation(instance, metricsCalculationProvider.get());
    injectFieldsRepository(instance, fieldsRepositoryProvider.get());
    // Unlike the other fields, whose names add Provider after the target name, mLocationProvider
    // is itself the provider for AppLocationProvider; its get result goes to the POIEditState
    // field of the same name.
    injectMLocationProvider(instance, mLocationProvider.get());
    injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMRulerRenderer(instance, mRulerRendererProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    // The mBitmapProvider field holds a Provider of PoiMapModel.BitmapProvider, so get returns the
    // BitmapProvider object that is stored, not the Provider wrapper.
    injectMBitmapProvider(instance, mBitmapProvider.get());
    injectBlocker(instance, blockerProvider.get());
  }

  /**
   * Writes the given value straight into the target's field with no check; the same shape repeats
   * below, one static method per injected field.
   */
  public static void injectMLocationSource(POIEditState instance,
      AppLocationProvider.AppCustomLocationSource mLocationSource) {
    instance.mLocationSource = mLocationSource;
  }

  public static void injectMCameraManager(POIEditState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMetricsCalculation(POIEditState instance,
      MetricsCalculation metricsCalculation) {
    instance.metricsCalculation = metricsCalculation;
  }

  public static void injectFieldsRepository(POIEditState instance,
      RlDbProviderLive fieldsRepository) {
    instance.fieldsRepository = fieldsRepository;
  }

  public static void injectMLocationProvider(POIEditState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectCancelConfirmationDialog(POIEditState instance,
      YesNoDialog cancelConfirmationDialog) {
    instance.cancelConfirmationDialog = cancelConfirmationDialog;
  }

  public static void injectCoordinatesEnterDialog(POIEditState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  public static void injectConfigs(POIEditState instance, Configs configs) {
    instance.configs = configs;
  }

  public static void injectUnits(POIEditState instance, Units units) {
    instance.units = units;
  }

  public static void injectMPreferencesManager(POIEditState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectUnitsRenderersFactory(POIEditState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectMUIAnalytics(POIEditState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMRulerRenderer(POIEditState instance, RulerRenderer mRulerRenderer) {
    instance.mRulerRenderer = mRulerRenderer;
  }

  public static void injectMZoomHoldManager(POIEditState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMBitmapProvider(POIEditState instance,
      PoiMapModel.BitmapProvider mBitmapProvider) {
    instance.mBitmapProvider = mBitmapProvider;
  }

  /**
   * The last field set by injectMembers. A new POIEditState dependency needs a field, a
   * constructor and create parameter, a line in injectMembers and a method like this one.
   */
  public static void injectBlocker(POIEditState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }
}
