/*
 * Builds a new POIEditState on every get() call. It creates the object through its no-argument
 * constructor, then fills sixteen fields by passing each provider's value to the static setters of
 * POIEditState_MembersInjector. The constructor or create captures the providers once, and they
 * are reused for every state this factory builds. newInstance alone returns a state whose injected
 * fields this factory has not set, so get() is the path that yields a filled object.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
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
 * Unlike the MultiSelectState injector, which fills an object that something else created, this
 * class also does the creation, so callers ask it for a POIEditState rather than constructing one
 * themselves.
 */
public final class POIEditState_Factory implements Factory<POIEditState> {
  /**
   * Typed as the nested AppLocationProvider.AppCustomLocationSource and kept apart from
   * mLocationProvider below, so the state gets two location-related fields from two separate
   * providers.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  /**
   * Supplies an RlDbProviderLive, which reaches the state's fieldsRepository field through
   * injectFieldsRepository.
   */
  private final Provider<RlDbProviderLive> fieldsRepositoryProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * Each get() asks this provider again, so whether successive states share a cancel dialog
   * depends on how the provider is bound.
   */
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
   * No argument is checked here. A null provider only fails, with a NullPointerException, when
   * get() reaches it.
   */
  public POIEditState_Factory(
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Configs> configsProvider, Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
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

  @Override
  public POIEditState get() {
    // Construction happens first and every setter runs after it, so the POIEditState constructor
    // cannot rely on any of these fields; they are still unset while it runs.
    POIEditState instance = newInstance();
    POIEditState_MembersInjector.injectMLocationSource(instance, mLocationSourceProvider.get());
    POIEditState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    POIEditState_MembersInjector.injectMetricsCalculation(instance, metricsCalculationProvider.get());
    POIEditState_MembersInjector.injectFieldsRepository(instance, fieldsRepositoryProvider.get());
    POIEditState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    POIEditState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    POIEditState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    POIEditState_MembersInjector.injectConfigs(instance, configsProvider.get());
    POIEditState_MembersInjector.injectUnits(instance, unitsProvider.get());
    POIEditState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    POIEditState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    POIEditState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    POIEditState_MembersInjector.injectMRulerRenderer(instance, mRulerRendererProvider.get());
    POIEditState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    POIEditState_MembersInjector.injectMBitmapProvider(instance, mBitmapProvider.get());
    POIEditState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    // The instance is returned only after all sixteen setters have run. If any provider throws,
    // the partly filled object is dropped and the exception passes to the caller of get().
    return instance;
  }

  /**
   * Same as the constructor, with the same argument order; mixing up arguments of the same
   * provider type would still compile.
   */
  public static POIEditState_Factory create(
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<Configs> configsProvider, Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new POIEditState_Factory(mLocationSourceProvider, mCameraManagerProvider, metricsCalculationProvider, fieldsRepositoryProvider, mLocationProvider, cancelConfirmationDialogProvider, coordinatesEnterDialogProvider, configsProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mUIAnalyticsProvider, mRulerRendererProvider, mZoomHoldManagerProvider, mBitmapProvider, blockerProvider);
  }

  /**
   * Builds a POIEditState with no fields injected. get() calls this and then sets the fields, so
   * code that calls it directly must set them itself, for example through the
   * POIEditState_MembersInjector setters.
   */
  public static POIEditState newInstance() {
    return new POIEditState();
  }
}
