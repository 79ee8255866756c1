/*
 * Fills the dependency fields of an already constructed DistanceMoveState from 25 Dagger
 * providers. The constructor and create only store the providers, and no provider's get() runs
 * until injectMembers is called. injectMembers then asks each provider for a value once, in a
 * fixed order, and hands it to the matching static inject method, which assigns it straight to a
 * field of the instance. Because the static methods take the value directly, other code can set
 * one field without building this injector.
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
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog;
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.share.GeometryShareHandler;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter;

/**
 * Holds no state besides the providers, so one injector can fill any number of DistanceMoveState
 * instances, each with values obtained afresh from the providers at that call.
 */
public final class DistanceMoveState_MembersInjector implements MembersInjector<DistanceMoveState> {
  /**
   * One of three PreferencesManager providers, with the others at mPreferenceManagerProvider and
   * preferenceManagerProvider. Each fills a different field, and whether the three fields end up
   * with the same object depends on how the binding is scoped, not on this class.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  /**
   * This and mYesNoDialogProvider share the type YesNoDialog and differ only by the field they
   * fill (noLocationDialog and mYesNoDialog). Swapping them compiles but puts each dialog in the
   * other's field.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  /**
   * Shares the type RlDbProviderLive with rlDbProviderLiveProvider. The two fill fieldsRepository
   * and rlDbProviderLive separately, with one get() call each per injection.
   */
  private final Provider<RlDbProviderLive> fieldsRepositoryProvider;

  private final Provider<GeometryShareHandler> mShareManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<UnitsConversionDialog> mUnitsConversionDialogProvider;

  private final Provider<PictureHorizontalRecyclerAdapter> adapterProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<Configs> configProvider;

  private final Provider<GestureBlocker> blockerProvider;

  private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

  /**
   * Only keeps references. No provider is called here, so building the injector has no side
   * effects and cannot fail on a dependency.
   */
  public DistanceMoveState_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<Configs> configProvider,
      Provider<GestureBlocker> blockerProvider,
      Provider<LineMetricsUpdater> metricsUpdaterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.unitsProvider = unitsProvider;
    this.mMultiOptionalDialogProvider = mMultiOptionalDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.fieldsRepositoryProvider = fieldsRepositoryProvider;
    this.mShareManagerProvider = mShareManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mUnitsConversionDialogProvider = mUnitsConversionDialogProvider;
    this.adapterProvider = adapterProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.configProvider = configProvider;
    this.blockerProvider = blockerProvider;
    this.metricsUpdaterProvider = metricsUpdaterProvider;
  }

  /**
   * Takes the same 25 providers in the same positional order as the constructor. Several
   * parameters share a type (three PreferencesManager, two YesNoDialog, two RlDbProviderLive), so
   * passing them in the wrong order still compiles but wires the wrong object into a field.
   */
  public static MembersInjector<DistanceMoveState> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<Configs> configProvider,
      Provider<GestureBlocker> blockerProvider,
      Provider<LineMetricsUpdater> metricsUpdaterProvider) {
    // Just forwards to the constructor. A new injector is returned on each call, with no caching.
    return new DistanceMoveState_MembersInjector(mPreferencesManagerProvider, mCameraManagerProvider, unitsRenderersFactoryProvider, unitsProvider, mMultiOptionalDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, fieldsRepositoryProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, rlDbProviderLiveProvider, mZoomHoldManagerProvider, mFeatureLockManagerProvider, mUnitsConversionDialogProvider, adapterProvider, coordinatesEnterDialogProvider, progressDialogProvider, preferenceManagerProvider, configProvider, blockerProvider, metricsUpdaterProvider);
  }

  /**
   * Every field is overwritten on each call, so injecting the same instance twice replaces the
   * earlier values with whatever the providers return now.
   */
  @Override
  public void injectMembers(DistanceMoveState instance) {
    // Steps run top to bottom. If any provider's get() throws, the fields set above it stay
    // assigned and those below it stay at their previous values, leaving a partly filled instance.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectFieldsRepository(instance, fieldsRepositoryProvider.get());
    injectMShareManager(instance, mShareManagerProvider.get());
    // The provider field here is named mLocationProvider, like the target field on
    // DistanceMoveState. It is a Provider of AppLocationProvider, not the location provider
    // itself, and get() unwraps it.
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    // Second of the three PreferencesManager injections. It is a separate get() call from the one
    // at the top, so its field can receive a different object.
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMUnitsConversionDialog(instance, mUnitsConversionDialogProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    // Third PreferencesManager injection, into the field preferenceManager. It is kept apart from
    // mPreferencesManager and mPreferenceManager, which are set earlier in this method.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectBlocker(instance, blockerProvider.get());
    // Last step, so the metrics updater is the final field assigned. If anything above throws,
    // this field stays unset.
    injectMetricsUpdater(instance, metricsUpdaterProvider.get());
  }

  /**
   * Each static inject method writes one field directly with no checks, so a null argument is
   * stored as null. The direct assignment needs the target field to be reachable from this
   * package, which is why these methods sit in the same package as DistanceMoveState.
   */
  public static void injectMPreferencesManager(DistanceMoveState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMCameraManager(DistanceMoveState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectUnitsRenderersFactory(DistanceMoveState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectUnits(DistanceMoveState instance, Units units) {
    instance.units = units;
  }

  public static void injectMMultiOptionalDialog(DistanceMoveState instance,
      MultiOptionalDialog mMultiOptionalDialog) {
    instance.mMultiOptionalDialog = mMultiOptionalDialog;
  }

  /**
   * Writes only noLocationDialog. The other YesNoDialog field is set by injectMYesNoDialog, so
   * each dialog keeps its own reference.
   */
  public static void injectNoLocationDialog(DistanceMoveState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMYesNoDialog(DistanceMoveState instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectFieldsRepository(DistanceMoveState instance,
      RlDbProviderLive fieldsRepository) {
    instance.fieldsRepository = fieldsRepository;
  }

  public static void injectMShareManager(DistanceMoveState instance,
      GeometryShareHandler mShareManager) {
    instance.mShareManager = mShareManager;
  }

  public static void injectMLocationProvider(DistanceMoveState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMUIAnalytics(DistanceMoveState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMChoosePicture(DistanceMoveState instance,
      ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  public static void injectMGPSReceiverDialog(DistanceMoveState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  /**
   * Differs from injectMPreferencesManager and injectPreferenceManager only in the field it
   * writes. All three take a PreferencesManager, so calling the wrong one compiles silently.
   */
  public static void injectMPreferenceManager(DistanceMoveState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  /**
   * Writes rlDbProviderLive, which is separate from fieldsRepository even though both hold an
   * RlDbProviderLive.
   */
  public static void injectRlDbProviderLive(DistanceMoveState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMZoomHoldManager(DistanceMoveState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMFeatureLockManager(DistanceMoveState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMUnitsConversionDialog(DistanceMoveState instance,
      UnitsConversionDialog mUnitsConversionDialog) {
    instance.mUnitsConversionDialog = mUnitsConversionDialog;
  }

  /**
   * Sets the picture list adapter as a field of the state. The value comes from whatever
   * adapterProvider returned at injection time.
   */
  public static void injectAdapter(DistanceMoveState instance,
      PictureHorizontalRecyclerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectCoordinatesEnterDialog(DistanceMoveState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  public static void injectProgressDialog(DistanceMoveState instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectPreferenceManager(DistanceMoveState instance,
      PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectConfig(DistanceMoveState instance, Configs config) {
    instance.config = config;
  }

  /**
   * Stores the GestureBlocker used by DistanceMoveState. Like every inject method here, it
   * replaces any earlier value.
   */
  public static void injectBlocker(DistanceMoveState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }

  /**
   * Final inject method, called last from injectMembers. It can also be called alone to swap the
   * LineMetricsUpdater on an existing instance.
   */
  public static void injectMetricsUpdater(DistanceMoveState instance,
      LineMetricsUpdater metricsUpdater) {
    instance.metricsUpdater = metricsUpdater;
  }
}
