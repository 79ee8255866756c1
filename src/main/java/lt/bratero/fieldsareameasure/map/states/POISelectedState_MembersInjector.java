/*
 * Fills the dependency fields of an existing POISelectedState object from eighteen Dagger
 * providers. The constructor and the static create method only store the providers. Nothing is
 * resolved until injectMembers runs. It calls get() on each provider in a fixed order and hands
 * each result to a matching static inject method, which assigns one field directly. Those static
 * methods can also be called on their own to set a single field without an injector. Two
 * YesNoDialog providers and two PreferencesManager providers are kept apart, and each feeds its
 * own field.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.share.GeometryShareHandler;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.viewmodel.map.state.POISelectedStateViewModel;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter;

/**
 * Every provider field is final and set once, so one injector can be reused for any number of
 * POISelectedState objects. Each call to injectMembers asks the same providers for their values
 * again.
 */
public final class POISelectedState_MembersInjector implements MembersInjector<POISelectedState> {
  private final Provider<POISelectedStateViewModel> mViewModelProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  /**
   * Kept separate from mYesNoDialogProvider although both supply YesNoDialog, so the
   * noLocationDialog and mYesNoDialog fields are filled from their own bindings. Swapping these
   * two constructor arguments would swap which object each field receives, with no type error.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<GeometryShareHandler> mShareManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  /**
   * Second PreferencesManager provider, distinct from mPreferencesManagerProvider. It fills
   * mPreferenceManager while the other fills mPreferencesManager, and because both have the same
   * type the compiler cannot tell if they are passed in swapped positions.
   */
  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<PictureHorizontalRecyclerAdapter> adapterProvider;

  /**
   * Only stores the eighteen providers and calls no get(), so building the injector resolves no
   * dependencies. Parameter order matters because several positions share a type.
   */
  public POISelectedState_MembersInjector(
      Provider<POISelectedStateViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.unitsProvider = unitsProvider;
    this.mMultiOptionalDialogProvider = mMultiOptionalDialogProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mShareManagerProvider = mShareManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it takes the providers in the identical
   * order and passes them through unchanged.
   */
  public static MembersInjector<POISelectedState> create(
      Provider<POISelectedStateViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider) {
    return new POISelectedState_MembersInjector(mViewModelProvider, mPreferencesManagerProvider, mCameraManagerProvider, unitsProvider, mMultiOptionalDialogProvider, mYesNoDialogProvider, noLocationDialogProvider, rlDbProviderLiveProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mFeatureLockManagerProvider, unitsRenderersFactoryProvider, adapterProvider);
  }

  /**
   * Resolves every dependency and writes it into instance in the order the fields are listed.
   * There is no null check: with a null instance, mViewModelProvider.get() still runs before the
   * assignment in injectMViewModel throws NullPointerException. If any get() throws, the fields
   * before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(POISelectedState instance) {
    // The view model is requested and assigned first, so it is already in place if a later
    // provider fails; reordering these lines changes which fields are set when that happens.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMShareManager(instance, mShareManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Each inject method writes one field by direct access, so the matching field in
   * POISelectedState must be visible within this package. It overwrites whatever was there and
   * accepts null without a check.
   */
  public static void injectMViewModel(POISelectedState instance,
      POISelectedStateViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMPreferencesManager(POISelectedState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMCameraManager(POISelectedState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectUnits(POISelectedState instance, Units units) {
    instance.units = units;
  }

  public static void injectMMultiOptionalDialog(POISelectedState instance,
                                                  MultiOptionalDialog mMultiOptionalDialog) {
    instance.mMultiOptionalDialog = mMultiOptionalDialog;
  }

  public static void injectMYesNoDialog(POISelectedState instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  /**
   * Takes the same YesNoDialog type as injectMYesNoDialog but targets noLocationDialog.
   */
  public static void injectNoLocationDialog(POISelectedState instance, YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  /**
   * Stores the RlDbProviderLive as given; nothing here reads from it or starts it.
   */
  public static void injectRlDbProviderLive(POISelectedState instance, RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMShareManager(POISelectedState instance,
      GeometryShareHandler mShareManager) {
    instance.mShareManager = mShareManager;
  }

  public static void injectMLocationProvider(POISelectedState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMUIAnalytics(POISelectedState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMChoosePicture(POISelectedState instance,
      ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  public static void injectMGPSReceiverDialog(POISelectedState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  /**
   * Targets mPreferenceManager, not the mPreferencesManager field set by
   * injectMPreferencesManager; both setters take a PreferencesManager.
   */
  public static void injectMPreferenceManager(POISelectedState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMZoomHoldManager(POISelectedState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMFeatureLockManager(POISelectedState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectUnitsRenderersFactory(POISelectedState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  /**
   * Last field written by injectMembers; once it returns, all eighteen fields have been assigned.
   */
  public static void injectAdapter(POISelectedState instance,
      PictureHorizontalRecyclerAdapter adapter) {
    instance.adapter = adapter;
  }
}
