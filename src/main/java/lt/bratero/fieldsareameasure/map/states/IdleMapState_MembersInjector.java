/*
 * Fills the dependency fields of an existing IdleMapState object through the Dagger
 * MembersInjector contract. The constructor (or the static create method) stores one Dagger
 * Provider per dependency. Each injectMembers call then asks every provider for a value and writes
 * it onto the instance. The static inject methods each set one field. injectMembers uses them, and
 * any other code can call them directly to set a single dependency without building the whole
 * injector. The injector keeps no per-instance state, so one injector can fill any number of
 * IdleMapState objects.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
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
 * Holds 18 providers with 18 different types. No type appears twice, so if two arguments are put
 * in the wrong order in the constructor or in create, the code will not compile rather than
 * silently inject the wrong object.
 */
public final class IdleMapState_MembersInjector implements MembersInjector<IdleMapState> {
  /**
   * The fields keep Providers instead of resolved values, so the lookup is deferred until
   * injectMembers runs. Each injection makes a fresh get() call, and the provider's binding
   * decides whether that returns a new or a shared object.
   */
  private final Provider<IdleStateViewModel> mViewModelProvider;

  private final Provider<MapLayersListProvider> layersListProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<Configs> configsProvider;

  /**
   * The field name says "shape help", but the provider only promises a MessageDialog. The instance
   * field it fills is mShapeHelpDialog.
   */
  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  /**
   * This is the only YesNoDialog dependency here. It is stored on the instance as
   * noLocationDialog.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<CreateMeasureTypeDialog> mCreateMeasureTypeDialogProvider;

  /**
   * The type is the BitmapProvider nested inside PoiMapModel, not a top-level class. The field
   * keeps the m prefix, unlike the other provider fields, which end in "Provider".
   */
  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  private final Provider<LongPressManager> mLongPressManagerProvider;

  private final Provider<MultiOptionalExpandableDialog> longClickConfigDialogProvider;

  private final Provider<MapColorsDialog> mapColorsOptionsDialogProvider;

  private final Provider<MapFilterBottomSheet> mMapFilterBottomSheetProvider;

  private final Provider<WMSEditDialog> mWMSEditDialogProvider;

  /**
   * Stores the providers exactly as passed, with no null checks. A null provider only fails later,
   * with a NullPointerException, when injectMembers calls get() on it.
   */
  public IdleMapState_MembersInjector(Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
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

  /**
   * A static factory that returns the injector through the MembersInjector interface. Callers
   * depend only on the interface, not on this concrete class. Its parameter list must stay in the
   * same order as the constructor's.
   */
  public static MembersInjector<IdleMapState> create(
      Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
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
    return new IdleMapState_MembersInjector(mViewModelProvider, layersListProvider,
        mCameraManagerProvider, mLocationProvider, configsProvider, mShapeHelpDialogProvider,
        noLocationDialogProvider, mUIAnalyticsProvider, mGPSReceiverDialogProvider,
        mPreferenceManagerProvider, mZoomHoldManagerProvider, mCreateMeasureTypeDialogProvider,
        mBitmapProvider, mLongPressManagerProvider, longClickConfigDialogProvider,
        mapColorsOptionsDialogProvider, mMapFilterBottomSheetProvider, mWMSEditDialogProvider);
  }

  /**
   * Resolves and assigns all 18 dependencies in field-declaration order, one get() per provider
   * per call. If a get() throws partway through, the fields already set stay set and the rest keep
   * their previous values. The instance is then left partly injected.
   */
  @Override
  public void injectMembers(IdleMapState instance) {
    // The view model is resolved first. Changing this order matters only if the providers have
    // side effects that depend on each other, because the target fields are independent
    // assignments.
    injectMViewModel(instance, mViewModelProvider.get());
    injectLayersListProvider(instance, layersListProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMCreateMeasureTypeDialog(instance, mCreateMeasureTypeDialogProvider.get());
    injectMBitmapProvider(instance, mBitmapProvider.get());
    injectMLongPressManager(instance, mLongPressManagerProvider.get());
    injectLongClickConfigDialog(instance, longClickConfigDialogProvider.get());
    injectMapColorsOptionsDialog(instance, mapColorsOptionsDialogProvider.get());
    injectMMapFilterBottomSheet(instance, mMapFilterBottomSheetProvider.get());
    injectMWMSEditDialog(instance, mWMSEditDialogProvider.get());
  }

  /**
   * Each static inject method writes straight to the named field of IdleMapState. That field
   * therefore cannot be private; it needs at least package access, since both classes share
   * lt.bratero.fieldsareameasure.map.states. Null values are assigned without a check.
   */
  public static void injectMViewModel(IdleMapState instance, IdleStateViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectLayersListProvider(IdleMapState instance,
      MapLayersListProvider layersListProvider) {
    instance.layersListProvider = layersListProvider;
  }

  public static void injectMCameraManager(IdleMapState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMLocationProvider(IdleMapState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectConfigs(IdleMapState instance, Configs configs) {
    instance.configs = configs;
  }

  public static void injectMShapeHelpDialog(IdleMapState instance,
      MessageDialog mShapeHelpDialog) {
    instance.mShapeHelpDialog = mShapeHelpDialog;
  }

  /**
   * Sets the field that injectMembers fills from the sole YesNoDialog provider.
   */
  public static void injectNoLocationDialog(IdleMapState instance, YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMUIAnalytics(IdleMapState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMGPSReceiverDialog(IdleMapState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  public static void injectMPreferenceManager(IdleMapState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMZoomHoldManager(IdleMapState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMCreateMeasureTypeDialog(IdleMapState instance,
      CreateMeasureTypeDialog mCreateMeasureTypeDialog) {
    instance.mCreateMeasureTypeDialog = mCreateMeasureTypeDialog;
  }

  /**
   * Takes the nested PoiMapModel.BitmapProvider type. Renaming or moving that nested type breaks
   * this signature and the matching field.
   */
  public static void injectMBitmapProvider(IdleMapState instance,
      PoiMapModel.BitmapProvider mBitmapProvider) {
    instance.mBitmapProvider = mBitmapProvider;
  }

  public static void injectMLongPressManager(IdleMapState instance,
      LongPressManager mLongPressManager) {
    instance.mLongPressManager = mLongPressManager;
  }

  public static void injectLongClickConfigDialog(IdleMapState instance,
      MultiOptionalExpandableDialog longClickConfigDialog) {
    instance.longClickConfigDialog = longClickConfigDialog;
  }

  public static void injectMapColorsOptionsDialog(IdleMapState instance,
      MapColorsDialog mapColorsOptionsDialog) {
    instance.mapColorsOptionsDialog = mapColorsOptionsDialog;
  }

  public static void injectMMapFilterBottomSheet(IdleMapState instance,
      MapFilterBottomSheet mMapFilterBottomSheet) {
    instance.mMapFilterBottomSheet = mMapFilterBottomSheet;
  }

  /**
   * The last of the per-field setters, matching the last line of injectMembers. Adding a new
   * dependency means adding a field, a constructor parameter, a create parameter, an injectMembers
   * line and a setter like this one.
   */
  public static void injectMWMSEditDialog(IdleMapState instance, WMSEditDialog mWMSEditDialog) {
    instance.mWMSEditDialog = mWMSEditDialog;
  }
}
