/*
 * Builds ready-to-use MultiSelectState objects. The constructor only stores nineteen providers.
 * Each get() creates a bare object with the no-argument constructor. It then sets the object's
 * fields one at a time through the static setters of MultiSelectState_MembersInjector, taking a
 * value from each provider at that moment. create is the static way to build the factory, and
 * newInstance gives an object with no fields set.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.metrics.MultiSelectMetricsUpdater;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;
import lt.bratero.fieldsareameasure.dialogs.MessageDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.DraggingSelectManager;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider;
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel;

/**
 * Each call to get() returns a new MultiSelectState, and the factory itself caches nothing. If
 * instances are shared, that sharing has to come from whoever holds this factory.
 */
public final class MultiSelectState_Factory implements Factory<MultiSelectState> {
  private final Provider<IdleStateViewModel> mViewModelProvider;

  private final Provider<MapLayersListProvider> layersListProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  /**
   * noLocationDialog and mYesNoDialog both take a YesNoDialog. They keep separate providers so
   * that each field gets its own value.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  private final Provider<MultiSelectMetricsUpdater> mMultiSelectMetricsUpdaterProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<DraggingSelectManager> mDraggingSelectManagerProvider;

  private final Provider<Units> unitsProvider;

  /**
   * The constructor only stores providers, and nothing is resolved until get(). The factory can
   * therefore be built before any dependency is asked for a value.
   */
  public MultiSelectState_Factory(Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<MultiSelectMetricsUpdater> mMultiSelectMetricsUpdaterProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<DraggingSelectManager> mDraggingSelectManagerProvider,
      Provider<Units> unitsProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.layersListProvider = layersListProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.configsProvider = configsProvider;
    this.mShapeHelpDialogProvider = mShapeHelpDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.mBitmapProvider = mBitmapProvider;
    this.mMultiSelectMetricsUpdaterProvider = mMultiSelectMetricsUpdaterProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mDraggingSelectManagerProvider = mDraggingSelectManagerProvider;
    this.unitsProvider = unitsProvider;
  }

  @Override
  public MultiSelectState get() {
    // The object is constructed before any field is set. The MultiSelectState constructor
    // therefore runs before these fields are assigned and cannot rely on them.
    MultiSelectState instance = newInstance();
    // Fields are set in declaration order. If a provider throws, the exception leaves get() before
    // the return, so the half-filled object never reaches a caller.
    MultiSelectState_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    MultiSelectState_MembersInjector.injectLayersListProvider(instance, layersListProvider.get());
    MultiSelectState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    MultiSelectState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    MultiSelectState_MembersInjector.injectConfigs(instance, configsProvider.get());
    // The MessageDialog value goes into the field mShapeHelpDialog; it is the only MessageDialog
    // this factory supplies.
    MultiSelectState_MembersInjector.injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
    MultiSelectState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    MultiSelectState_MembersInjector.injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    MultiSelectState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    MultiSelectState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    MultiSelectState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    MultiSelectState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    MultiSelectState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    // Only one UnitsRenderersFactory field is set here, whereas MeasureSelectedState receives two.
    MultiSelectState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    MultiSelectState_MembersInjector.injectMBitmapProvider(instance, mBitmapProvider.get());
    MultiSelectState_MembersInjector.injectMMultiSelectMetricsUpdater(instance, mMultiSelectMetricsUpdaterProvider.get());
    MultiSelectState_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    MultiSelectState_MembersInjector.injectMDraggingSelectManager(instance, mDraggingSelectManagerProvider.get());
    // This is the last field set; only after it does get() hand the object back.
    MultiSelectState_MembersInjector.injectUnits(instance, unitsProvider.get());
    return instance;
  }

  /**
   * Arguments pass by position. noLocationDialogProvider and mYesNoDialogProvider share a type, so
   * swapping them would still compile but would set each dialog into the other's field.
   */
  public static MultiSelectState_Factory create(
      Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<MultiSelectMetricsUpdater> mMultiSelectMetricsUpdaterProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<DraggingSelectManager> mDraggingSelectManagerProvider,
      Provider<Units> unitsProvider) {
    return new MultiSelectState_Factory(mViewModelProvider, layersListProvider, mCameraManagerProvider, mLocationProvider, configsProvider, mShapeHelpDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, rlDbProviderLiveProvider, mUIAnalyticsProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, unitsRenderersFactoryProvider, mBitmapProvider, mMultiSelectMetricsUpdaterProvider, mFeatureLockManagerProvider, mDraggingSelectManagerProvider, unitsProvider);
  }

  /**
   * This returns a MultiSelectState with none of its dependencies set. get() calls it and then
   * fills every field; any other caller must set those fields itself before using the object.
   */
  public static MultiSelectState newInstance() {
    return new MultiSelectState();
  }
}
