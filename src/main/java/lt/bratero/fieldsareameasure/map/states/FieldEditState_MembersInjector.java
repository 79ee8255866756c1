/*
 * Fills the dependency fields of an already constructed FieldEditState with objects obtained from
 * twenty-one Dagger providers. The providers are handed in once, through create or the
 * constructor, and kept in final fields. None of them is called until injectMembers runs. That
 * method calls get() on each provider in a fixed sequence and passes each result to a matching
 * static inject method. Each static method does one field assignment on the instance, so code that
 * already holds a dependency can set that one field without building this injector. All mutable
 * state lives in the instance; the injector itself holds only the providers.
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
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog;
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;

public final class FieldEditState_MembersInjector implements MembersInjector<FieldEditState> {
  /**
   * The providers are stored here and only called later, inside injectMembers, so a dependency is
   * resolved each time an instance is injected rather than once when the injector is built. Each
   * field pairs with one constructor parameter, one create parameter and one inject method sharing
   * its name stem.
   */
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<PolygonMetricsUpdater> metricsUpdaterProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * This field and noLocationDialogProvider both supply a YesNoDialog, so the type system cannot
   * tell them apart. Only their positions, sixth and eighth, in the constructor and create
   * parameter lists keep them distinct.
   */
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

  private final Provider<DraggingDrawManager> mDraggingDrawManagerProvider;

  private final Provider<GestureBlocker> blockerProvider;

  private final Provider<CoordinatesListDialog> mCoordinatesListDialogProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  /**
   * Keeps each provider without calling it or checking it for null. A null provider only shows up
   * as a NullPointerException when injectMembers calls get() on it.
   */
  public FieldEditState_MembersInjector(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<PolygonMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<Configs> configsProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider,
      Provider<GestureBlocker> blockerProvider,
      Provider<CoordinatesListDialog> mCoordinatesListDialogProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    // This constructor only makes assignments, so building the injector calls no provider.
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.metricsUpdaterProvider = metricsUpdaterProvider;
    this.metricsCalculationProvider = metricsCalculationProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mLocationProvider = mLocationProvider;
    // Swapping the sixth and eighth arguments at a call site would still compile, because both are
    // Provider<YesNoDialog>, and each dialog would end up in the other's field.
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
    this.mDraggingDrawManagerProvider = mDraggingDrawManagerProvider;
    this.blockerProvider = blockerProvider;
    this.mCoordinatesListDialogProvider = mCoordinatesListDialogProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
  }

  /**
   * Forwards every argument, in the same order, to the constructor. The declared return type is
   * the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<FieldEditState> create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<PolygonMetricsUpdater> metricsUpdaterProvider,
      Provider<MetricsCalculation> metricsCalculationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<YesNoDialog> cancelConfirmationDialogProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<Configs> configsProvider,
      Provider<Units> unitsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<RulerRenderer> mRulerRendererProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<EditRadiusDialog> mEditRadiusDialogProvider,
      Provider<DraggingDrawManager> mDraggingDrawManagerProvider,
      Provider<GestureBlocker> blockerProvider,
      Provider<CoordinatesListDialog> mCoordinatesListDialogProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider) {
    return new FieldEditState_MembersInjector(
        mCameraManagerProvider, 
        metricsUpdaterProvider, 
        metricsCalculationProvider, 
        rlDbProviderLiveProvider, 
        mLocationProvider, 
        cancelConfirmationDialogProvider, 
        coordinatesEnterDialogProvider, 
        noLocationDialogProvider, 
        configsProvider, 
        unitsProvider, 
        mPreferencesManagerProvider, 
        unitsRenderersFactoryProvider, 
        mUIAnalyticsProvider, 
        mRulerRendererProvider, 
        mZoomHoldManagerProvider, 
        mEditRadiusDialogProvider, 
        mDraggingDrawManagerProvider, 
        blockerProvider, 
        mCoordinatesListDialogProvider, 
        mChoosePictureProvider, 
        mFeatureLockManagerProvider);
  }

  /**
   * Resolves every provider at call time, in the order listed, and writes each result straight
   * into a field of the instance. There is no check on instance: a null instance fails with a
   * NullPointerException at the first assignment, after mCameraManagerProvider.get() has already
   * run. If any get() throws, the fields assigned before it stay set and the later fields are left
   * as they were. Calling this twice on one instance calls every provider again and overwrites all
   * twenty-one fields.
   */
  @Override
  public void injectMembers(FieldEditState instance) {
    // The calls follow the field declaration order, so any provider whose get() has side effects
    // runs at the same point in every injection.
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    injectMetricsCalculation(instance, metricsCalculationProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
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
    injectMDraggingDrawManager(instance, mDraggingDrawManagerProvider.get());
    injectBlocker(instance, blockerProvider.get());
    injectMCoordinatesListDialog(instance, mCoordinatesListDialogProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
  }

  /**
   * Each static inject method below assigns exactly one field and returns nothing. The write is a
   * direct field access, so the matching FieldEditState field must stay visible from this package
   * for the code to compile.
   */
  public static void injectMCameraManager(FieldEditState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMetricsUpdater(FieldEditState instance,
      PolygonMetricsUpdater metricsUpdater) {
    instance.metricsUpdater = metricsUpdater;
  }

  public static void injectMetricsCalculation(FieldEditState instance,
      MetricsCalculation metricsCalculation) {
    instance.metricsCalculation = metricsCalculation;
  }

  public static void injectRlDbProviderLive(FieldEditState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMLocationProvider(FieldEditState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  /**
   * injectNoLocationDialog takes the same parameter types, so calling the right method is the only
   * thing that puts each dialog in its intended field.
   */
  public static void injectCancelConfirmationDialog(FieldEditState instance,
      YesNoDialog cancelConfirmationDialog) {
    instance.cancelConfirmationDialog = cancelConfirmationDialog;
  }

  public static void injectCoordinatesEnterDialog(FieldEditState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  public static void injectNoLocationDialog(FieldEditState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectConfigs(FieldEditState instance, Configs configs) {
    instance.configs = configs;
  }

  public static void injectUnits(FieldEditState instance, Units units) {
    instance.units = units;
  }

  public static void injectMPreferencesManager(FieldEditState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectUnitsRenderersFactory(FieldEditState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectMUIAnalytics(FieldEditState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMRulerRenderer(FieldEditState instance, RulerRenderer mRulerRenderer) {
    instance.mRulerRenderer = mRulerRenderer;
  }

  public static void injectMZoomHoldManager(FieldEditState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMEditRadiusDialog(FieldEditState instance,
      EditRadiusDialog mEditRadiusDialog) {
    instance.mEditRadiusDialog = mEditRadiusDialog;
  }

  public static void injectMDraggingDrawManager(FieldEditState instance,
      DraggingDrawManager mDraggingDrawManager) {
    instance.mDraggingDrawManager = mDraggingDrawManager;
  }

  public static void injectBlocker(FieldEditState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }

  public static void injectMCoordinatesListDialog(FieldEditState instance,
      CoordinatesListDialog mCoordinatesListDialog) {
    instance.mCoordinatesListDialog = mCoordinatesListDialog;
  }

  public static void injectMChoosePicture(FieldEditState instance, ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  /**
   * This is the last dependency that injectMembers sets. A new injected field on FieldEditState
   * needs five matching changes here: a provider field, a constructor parameter, a create
   * parameter, a call in injectMembers and a method like this one.
   */
  public static void injectMFeatureLockManager(FieldEditState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }
}
