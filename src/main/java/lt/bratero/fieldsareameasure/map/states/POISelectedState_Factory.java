/*
 * Builds POISelectedState objects with their dependencies set, as a Dagger Factory. It keeps
 * eighteen providers from construction. get creates a bare instance through newInstance with the
 * no-argument constructor, then asks each provider for a value and writes it through the static
 * field setters of POISelectedState_MembersInjector. Every call to get yields a new
 * POISelectedState, and the factory caches nothing.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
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
 * Has no state beyond its final provider fields, so one factory can be called repeatedly.
 */
public final class POISelectedState_Factory implements Factory<POISelectedState> {
  private final Provider<POISelectedStateViewModel> mViewModelProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  /**
   * Two separate YesNoDialog providers feed two different fields, mYesNoDialog and
   * noLocationDialog. The constructor takes them by position with the same type, so swapping the
   * arguments compiles and silently swaps the dialogs.
   */
  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<GeometryShareHandler> mShareManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  /**
   * A second PreferencesManager provider, distinct from mPreferencesManagerProvider above, that
   * fills the separate mPreferenceManager field; as with the dialog pair, a swapped argument would
   * still compile.
   */
  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<PictureHorizontalRecyclerAdapter> adapterProvider;

  /**
   * Only stores the providers, so nothing is resolved until get; null providers go unchecked until
   * their get call fails.
   */
  public POISelectedState_Factory(
      Provider<POISelectedStateViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider, Provider<Units> unitsProvider,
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

  @Override
  public POISelectedState get() {
    // The instance starts with no dependencies set, and its fields fill one by one before the
    // return. An exception from any provider's get therefore leaves a partly injected object that
    // is never returned.
    POISelectedState instance = newInstance();
    // Each line resolves one provider and writes its value straight into the matching field,
    // without a null check.
    POISelectedState_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    POISelectedState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    POISelectedState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    POISelectedState_MembersInjector.injectUnits(instance, unitsProvider.get());
    POISelectedState_MembersInjector.injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
    POISelectedState_MembersInjector.injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    POISelectedState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    POISelectedState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    POISelectedState_MembersInjector.injectMShareManager(instance, mShareManagerProvider.get());
    POISelectedState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    POISelectedState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    POISelectedState_MembersInjector.injectMChoosePicture(instance, mChoosePictureProvider.get());
    POISelectedState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    POISelectedState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    POISelectedState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    POISelectedState_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    // Each get call asks every provider again, so whether two POISelectedState objects share a
    // dependency depends on that provider, not on this factory.
    POISelectedState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    POISelectedState_MembersInjector.injectAdapter(instance, adapterProvider.get());
    // Returned only after all eighteen fields are set, so the caller never sees the partial states
    // from the steps above.
    return instance;
  }

  /**
   * Forwards the eighteen providers unchanged and in the same order to the constructor. The two
   * YesNoDialog and two PreferencesManager parameters rely on that order, because their types
   * alone can't tell them apart.
   */
  public static POISelectedState_Factory create(
      Provider<POISelectedStateViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider, Provider<Units> unitsProvider,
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
    return new POISelectedState_Factory(
        mViewModelProvider,
        mPreferencesManagerProvider,
        mCameraManagerProvider,
        unitsProvider,
        mMultiOptionalDialogProvider,
        mYesNoDialogProvider,
        noLocationDialogProvider,
        rlDbProviderLiveProvider,
        mShareManagerProvider,
        mLocationProvider,
        mUIAnalyticsProvider,
        mChoosePictureProvider,
        mGPSReceiverDialogProvider,
        mPreferenceManagerProvider,
        mZoomHoldManagerProvider,
        mFeatureLockManagerProvider,
        unitsRenderersFactoryProvider,
        adapterProvider);
  }

  /**
   * Calls the no-argument constructor and injects nothing. get relies on it for a bare instance,
   * and a caller using it directly must set the fields itself, for example through
   * POISelectedState_MembersInjector's static methods.
   */
  public static POISelectedState newInstance() {
    return new POISelectedState();
  }
}
