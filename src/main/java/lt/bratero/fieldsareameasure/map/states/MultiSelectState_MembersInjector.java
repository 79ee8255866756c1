/*
 * Fills the dependency fields of an already built MultiSelectState from nineteen providers. The
 * constructor or the static create method captures each provider once and keeps it in a final
 * field. injectMembers then asks each provider for a value, in a fixed order, and hands that value
 * to a matching static setter that writes straight into the state's field. The static setters also
 * work on their own, so other code can set a single field of a MultiSelectState without an
 * injector. Because a separate class assigns those fields directly, they cannot be private in
 * MultiSelectState.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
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
 * The providers are the only state this class keeps, so one injector can fill any number of
 * MultiSelectState objects. Each call asks the providers again, and whether two states end up
 * sharing a value depends on how each provider is bound, not on this class.
 */
public final class MultiSelectState_MembersInjector implements MembersInjector<MultiSelectState> {
  /**
   * Feeds the state's mViewModel field with an IdleStateViewModel, so the field in
   * MultiSelectState must accept that type for injectMViewModel to compile.
   */
  private final Provider<IdleStateViewModel> mViewModelProvider;

  private final Provider<MapLayersListProvider> layersListProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  /**
   * This provider and mYesNoDialogProvider have the same type, Provider<YesNoDialog>, so only
   * their position in the constructor and create arguments tells them apart. Passing them in
   * swapped order still compiles and silently puts each dialog into the other's field.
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
   * Each argument is stored exactly as given, with no null check. A null provider is only noticed
   * later, when injectMembers calls get() on it and a NullPointerException is thrown.
   */
  public MultiSelectState_MembersInjector(Provider<IdleStateViewModel> mViewModelProvider,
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
    // The order of these assignments has no effect; only the order of calls in injectMembers
    // decides when each provider's get() runs.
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

  /**
   * Behaves like calling the constructor with the same argument order, but the result is typed as
   * the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<MultiSelectState> create(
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
    return new MultiSelectState_MembersInjector(mViewModelProvider, layersListProvider, mCameraManagerProvider, mLocationProvider, configsProvider, mShapeHelpDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, rlDbProviderLiveProvider, mUIAnalyticsProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, unitsRenderersFactoryProvider, mBitmapProvider, mMultiSelectMetricsUpdaterProvider, mFeatureLockManagerProvider, mDraggingSelectManagerProvider, unitsProvider);
  }

  /**
   * Must run before the state reads any of these fields. With a null instance, the first
   * provider's get() still runs, and then the first assignment fails with a NullPointerException.
   */
  @Override
  public void injectMembers(MultiSelectState instance) {
    // Values are fetched and assigned one at a time in this order. If a provider's get() throws,
    // the fields above are already set, the ones below keep their previous value (normally null),
    // and the state is left only partly filled.
    injectMViewModel(instance, mViewModelProvider.get());
    injectLayersListProvider(instance, layersListProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectMBitmapProvider(instance, mBitmapProvider.get());
    injectMMultiSelectMetricsUpdater(instance, mMultiSelectMetricsUpdaterProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMDraggingSelectManager(instance, mDraggingSelectManagerProvider.get());
    injectUnits(instance, unitsProvider.get());
  }

  /**
   * Each static setter writes one field with no check. Passing a null value clears the field, a
   * null instance throws a NullPointerException, and calling a setter a second time simply
   * replaces the earlier value.
   */
  public static void injectMViewModel(MultiSelectState instance, IdleStateViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectLayersListProvider(MultiSelectState instance,
      MapLayersListProvider layersListProvider) {
    instance.layersListProvider = layersListProvider;
  }

  public static void injectMCameraManager(MultiSelectState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMLocationProvider(MultiSelectState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectConfigs(MultiSelectState instance, Configs configs) {
    instance.configs = configs;
  }

  public static void injectMShapeHelpDialog(MultiSelectState instance,
      MessageDialog mShapeHelpDialog) {
    instance.mShapeHelpDialog = mShapeHelpDialog;
  }

  public static void injectNoLocationDialog(MultiSelectState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMYesNoDialog(MultiSelectState instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectRlDbProviderLive(MultiSelectState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMUIAnalytics(MultiSelectState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMGPSReceiverDialog(MultiSelectState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  public static void injectMPreferenceManager(MultiSelectState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMZoomHoldManager(MultiSelectState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectUnitsRenderersFactory(MultiSelectState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectMBitmapProvider(MultiSelectState instance,
      PoiMapModel.BitmapProvider mBitmapProvider) {
    instance.mBitmapProvider = mBitmapProvider;
  }

  public static void injectMMultiSelectMetricsUpdater(MultiSelectState instance,
      MultiSelectMetricsUpdater mMultiSelectMetricsUpdater) {
    instance.mMultiSelectMetricsUpdater = mMultiSelectMetricsUpdater;
  }

  public static void injectMFeatureLockManager(MultiSelectState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMDraggingSelectManager(MultiSelectState instance,
      DraggingSelectManager mDraggingSelectManager) {
    instance.mDraggingSelectManager = mDraggingSelectManager;
  }

  /**
   * Last setter in the sequence that injectMembers runs. A new dependency needs a provider field,
   * a constructor argument, a create argument, a line in injectMembers and a setter like this one,
   * and the constructor and create arguments must stay in the same order.
   */
  public static void injectUnits(MultiSelectState instance, Units units) {
    instance.units = units;
  }
}
