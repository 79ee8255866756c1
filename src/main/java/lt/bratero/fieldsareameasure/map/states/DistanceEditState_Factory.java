/*
 * Builds fully wired DistanceEditState objects on request for the Dagger graph. The factory holds
 * one Provider per dependency, twenty in all, handed over once through the constructor or the
 * static create method. Each get() call constructs a fresh state with the no-argument constructor.
 * It then fills the state's fields one by one through the static setters of
 * DistanceEditState_MembersInjector, asking every provider for a value at that moment. Whether
 * those values are shared or new for each state is decided by the providers themselves, not here.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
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
 * Implements Dagger's Factory contract, so the graph can treat it as a Provider of
 * DistanceEditState; it keeps no reference to any state it has built, and every get() yields a
 * distinct object.
 */
public final class DistanceEditState_Factory implements Factory<DistanceEditState> {
  /**
   * The provider fields are final and only read inside get(), so they cannot be swapped after
   * construction, and a null one surfaces as a NullPointerException on the first get(), not when
   * the factory is built.
   */
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<LineMetricsUpdater> metricsUpdaterProvider;

  private final Provider<MetricsCalculation> metricsCalculationProvider;

  private final Provider<RlDbProviderLive> fieldsRepositoryProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * Two providers share the YesNoDialog type, so type checking cannot tell them apart; only their
   * position in the constructor keeps the cancel-confirmation dialog and the no-location dialog
   * from being crossed.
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
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency; resolution is deferred until get().
   */
  public DistanceEditState_Factory(Provider<CameraManager> mCameraManagerProvider,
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
    // The sixth and seventh arguments both carry YesNoDialog, so if they are reordered at a call
    // site the code still compiles and each dialog field receives the other's provider.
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

  @Override
  public DistanceEditState get() {
    // Construction comes first and injection after, so the DistanceEditState constructor runs
    // while every injected field is still unset and cannot rely on them.
    DistanceEditState instance = newInstance();
    // Providers are queried in this fixed order, the same as in injectMembers; if any get()
    // throws, the partly filled local instance is never returned and the exception propagates to
    // the caller.
    DistanceEditState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    DistanceEditState_MembersInjector.injectMetricsUpdater(instance, metricsUpdaterProvider.get());
    DistanceEditState_MembersInjector.injectMetricsCalculation(instance, metricsCalculationProvider.get());
    DistanceEditState_MembersInjector.injectFieldsRepository(instance, fieldsRepositoryProvider.get());
    DistanceEditState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    DistanceEditState_MembersInjector.injectCancelConfirmationDialog(instance, cancelConfirmationDialogProvider.get());
    DistanceEditState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    DistanceEditState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    DistanceEditState_MembersInjector.injectConfigs(instance, configsProvider.get());
    DistanceEditState_MembersInjector.injectUnits(instance, unitsProvider.get());
    DistanceEditState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    DistanceEditState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    DistanceEditState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    DistanceEditState_MembersInjector.injectMRulerRenderer(instance, mRulerRendererProvider.get());
    DistanceEditState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    DistanceEditState_MembersInjector.injectMDraggingDrawManager(instance, mDraggingDrawManagerProvider.get());
    DistanceEditState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    DistanceEditState_MembersInjector.injectMChoosePicture(instance, mChoosePictureProvider.get());
    DistanceEditState_MembersInjector.injectMCoordinatesListDialog(instance, mCoordinatesListDialogProvider.get());
    // The last setter runs before the return, so callers never receive a state with an unassigned
    // field, though a null from a provider is stored as is.
    DistanceEditState_MembersInjector.injectFeatureLockManager(instance, featureLockManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor; it performs no validation or
   * caching, so two calls with the same providers give two independent factories.
   */
  public static DistanceEditState_Factory create(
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
    // Forwards the arguments in parameter order; that order has to match the constructor exactly,
    // because either YesNoDialog slot would accept either provider.
    return new DistanceEditState_Factory(mCameraManagerProvider, metricsUpdaterProvider, metricsCalculationProvider, fieldsRepositoryProvider, mLocationProvider, cancelConfirmationDialogProvider, noLocationDialogProvider, coordinatesEnterDialogProvider, configsProvider, unitsProvider, mPreferencesManagerProvider, unitsRenderersFactoryProvider, mUIAnalyticsProvider, mRulerRendererProvider, mZoomHoldManagerProvider, mDraggingDrawManagerProvider, blockerProvider, mChoosePictureProvider, mCoordinatesListDialogProvider, featureLockManagerProvider);
  }

  /**
   * Returns a bare state: none of the twenty injected fields is assigned by this code, so any the
   * constructor does not set stay null until DistanceEditState_MembersInjector is run on the
   * result.
   */
  public static DistanceEditState newInstance() {
    return new DistanceEditState();
  }
}
