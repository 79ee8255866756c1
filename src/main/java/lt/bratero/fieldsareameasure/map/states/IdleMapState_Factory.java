/*
 * Builds populated IdleMapState objects for Dagger. Each call to get constructs a fresh
 * IdleMapState through the no-argument constructor. It then asks each of its eighteen providers
 * for a value and hands that value to the matching static method of IdleMapState_MembersInjector.
 * The factory itself only stores providers, so creating it resolves nothing, and all the work
 * happens per get call. newInstance is a separate public step, so the bare construction can also
 * be used without any injection.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.CreateMeasureTypeDialog;
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;
import lt.bratero.fieldsareameasure.dialogs.MapColorsDialog;
import lt.bratero.fieldsareameasure.dialogs.MapFilterBottomSheet;
import lt.bratero.fieldsareameasure.dialogs.MessageDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalExpandableDialog;
import lt.bratero.fieldsareameasure.dialogs.WMSEditDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.LongPressManager;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider;
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel;

/**
 * Implements Dagger's Factory contract. It keeps no reference to the objects it returns and caches
 * nothing, so each get call builds a new IdleMapState and two calls yield two distinct states.
 */
public final class IdleMapState_Factory implements Factory<IdleMapState> {
  /**
   * The eighteen provider fields are fixed at construction and only read inside get. This
   * provider's value is the first one handed to a new state.
   */
  private final Provider<IdleStateViewModel> mViewModelProvider;

  private final Provider<MapLayersListProvider> layersListProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<CreateMeasureTypeDialog> mCreateMeasureTypeDialogProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  private final Provider<LongPressManager> mLongPressManagerProvider;

  private final Provider<MultiOptionalExpandableDialog> longClickConfigDialogProvider;

  private final Provider<MapColorsDialog> mapColorsOptionsDialogProvider;

  private final Provider<MapFilterBottomSheet> mMapFilterBottomSheetProvider;

  private final Provider<WMSEditDialog> mWMSEditDialogProvider;

  /**
   * Stores each provider unchanged and calls none of them. All eighteen parameter types differ, so
   * swapping two arguments is a compile error rather than a silent mis-wiring.
   */
  public IdleMapState_Factory(Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<CreateMeasureTypeDialog> mCreateMeasureTypeDialogProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<LongPressManager> mLongPressManagerProvider,
      Provider<MultiOptionalExpandableDialog> longClickConfigDialogProvider,
      Provider<MapColorsDialog> mapColorsOptionsDialogProvider,
      Provider<MapFilterBottomSheet> mMapFilterBottomSheetProvider,
      Provider<WMSEditDialog> mWMSEditDialogProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.layersListProvider = layersListProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.configsProvider = configsProvider;
    this.mShapeHelpDialogProvider = mShapeHelpDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mCreateMeasureTypeDialogProvider = mCreateMeasureTypeDialogProvider;
    this.mBitmapProvider = mBitmapProvider;
    this.mLongPressManagerProvider = mLongPressManagerProvider;
    this.longClickConfigDialogProvider = longClickConfigDialogProvider;
    this.mapColorsOptionsDialogProvider = mapColorsOptionsDialogProvider;
    this.mMapFilterBottomSheetProvider = mMapFilterBottomSheetProvider;
    this.mWMSEditDialogProvider = mWMSEditDialogProvider;
  }

  @Override
  public IdleMapState get() {
    // Construction comes first and injection second, so the IdleMapState constructor runs before
    // any of these values are handed over and must not rely on them.
    IdleMapState instance = newInstance();
    // The handover order follows the field declaration order, and each provider is queried once
    // per get call. If any provider throws, the exception leaves get and the partly populated
    // instance is never returned to the caller.
    IdleMapState_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    IdleMapState_MembersInjector.injectLayersListProvider(instance, layersListProvider.get());
    IdleMapState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    IdleMapState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    IdleMapState_MembersInjector.injectConfigs(instance, configsProvider.get());
    IdleMapState_MembersInjector.injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
    IdleMapState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    IdleMapState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    IdleMapState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    IdleMapState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    IdleMapState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    IdleMapState_MembersInjector.injectMCreateMeasureTypeDialog(instance, mCreateMeasureTypeDialogProvider.get());
    // mBitmapProvider is a Dagger provider whose value is a PoiMapModel.BitmapProvider object. The
    // state receives that provided object, not this Dagger provider.
    IdleMapState_MembersInjector.injectMBitmapProvider(instance, mBitmapProvider.get());
    IdleMapState_MembersInjector.injectMLongPressManager(instance, mLongPressManagerProvider.get());
    IdleMapState_MembersInjector.injectLongClickConfigDialog(instance, longClickConfigDialogProvider.get());
    IdleMapState_MembersInjector.injectMapColorsOptionsDialog(instance, mapColorsOptionsDialogProvider.get());
    IdleMapState_MembersInjector.injectMMapFilterBottomSheet(instance, mMapFilterBottomSheetProvider.get());
    // The same object built at the top of get is returned after the last handover, with no further
    // checks on the injected values.
    IdleMapState_MembersInjector.injectMWMSEditDialog(instance, mWMSEditDialogProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards its arguments, in the same order, to the constructor. A new
   * dependency must be added to the fields, both parameter lists and get together.
   */
  public static IdleMapState_Factory create(Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<CreateMeasureTypeDialog> mCreateMeasureTypeDialogProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<LongPressManager> mLongPressManagerProvider,
      Provider<MultiOptionalExpandableDialog> longClickConfigDialogProvider,
      Provider<MapColorsDialog> mapColorsOptionsDialogProvider,
      Provider<MapFilterBottomSheet> mMapFilterBottomSheetProvider,
      Provider<WMSEditDialog> mWMSEditDialogProvider) {
    return new IdleMapState_Factory(mViewModelProvider, layersListProvider, mCameraManagerProvider, mLocationProvider, configsProvider, mShapeHelpDialogProvider, noLocationDialogProvider, mUIAnalyticsProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mCreateMeasureTypeDialogProvider, mBitmapProvider, mLongPressManagerProvider, longClickConfigDialogProvider, mapColorsOptionsDialogProvider, mMapFilterBottomSheetProvider, mWMSEditDialogProvider);
  }

  /**
   * Public and free of injection: a caller using it directly gets an IdleMapState that has
   * received none of the eighteen values this factory supplies.
   */
  public static IdleMapState newInstance() {
    return new IdleMapState();
  }
}
