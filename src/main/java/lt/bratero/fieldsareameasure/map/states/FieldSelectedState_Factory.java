/*
 * Builds fully populated FieldSelectedState objects for Dagger through the Factory interface. The
 * constructor or create stores nineteen providers. Each get() makes a new FieldSelectedState
 * through newInstance, then asks every provider for one value and passes it to the matching static
 * method of FieldSelectedState_MembersInjector, in a fixed order, before returning the object.
 * Because newInstance always uses new, every get() call returns a distinct instance, and any
 * sharing comes only from what the providers return. newInstance is public, so a caller can also
 * get an object that skipped all of these injection steps.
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
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.share.GeometryShareHandler;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter;

/**
 * Stores only providers, all final and set once in the constructor, so one factory can serve any
 * number of get() calls.
 */
public final class FieldSelectedState_Factory implements Factory<FieldSelectedState> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  /**
   * This and noLocationDialogProvider both supply YesNoDialog for two different target slots;
   * whether they share one object depends on their bindings.
   */
  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<GeometryShareHandler> mShareManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  /**
   * Second PreferencesManager provider alongside mPreferencesManagerProvider; each feeds its own
   * inject call in get(), so this type is requested twice for every object built.
   */
  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  /**
   * Second UnitsRenderersFactory provider next to unitsRenderersFactoryProvider; get() queries
   * both, giving the state two separately sourced values of this type.
   */
  private final Provider<UnitsRenderersFactory> mRenderersFactoryProvider;

  private final Provider<UnitsConversionDialog> mUnitsConversionDialogProvider;

  private final Provider<PictureHorizontalRecyclerAdapter> adapterProvider;

  /**
   * Parameters map to fields by position. Three types appear twice (UnitsRenderersFactory,
   * YesNoDialog, PreferencesManager), so swapping one of those pairs still compiles but routes
   * values to the wrong slots.
   */
  public FieldSelectedState_Factory(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider, Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> mRenderersFactoryProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.unitsProvider = unitsProvider;
    this.mMultiOptionalDialogProvider = mMultiOptionalDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mShareManagerProvider = mShareManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mRenderersFactoryProvider = mRenderersFactoryProvider;
    this.mUnitsConversionDialogProvider = mUnitsConversionDialogProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FieldSelectedState get() {
    // The object is built before any provider is queried. If a provider throws after this point,
    // the partly injected instance is never returned by get().
    FieldSelectedState instance = newInstance();
    // Each provider's get() runs once per call, in this order, and its value goes straight to the
    // matching inject method. A new dependency needs a field, a constructor and create parameter,
    // and a line here, or get() never fills it.
    FieldSelectedState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    FieldSelectedState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldSelectedState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    FieldSelectedState_MembersInjector.injectUnits(instance, unitsProvider.get());
    FieldSelectedState_MembersInjector.injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
    FieldSelectedState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    FieldSelectedState_MembersInjector.injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    FieldSelectedState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    FieldSelectedState_MembersInjector.injectMShareManager(instance, mShareManagerProvider.get());
    FieldSelectedState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldSelectedState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    FieldSelectedState_MembersInjector.injectMChoosePicture(instance, mChoosePictureProvider.get());
    FieldSelectedState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    FieldSelectedState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    FieldSelectedState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    FieldSelectedState_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    FieldSelectedState_MembersInjector.injectMRenderersFactory(instance, mRenderersFactoryProvider.get());
    FieldSelectedState_MembersInjector.injectMUnitsConversionDialog(instance, mUnitsConversionDialogProvider.get());
    // Last injection; only after all nineteen calls does get() hand the instance back.
    FieldSelectedState_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same parameter order, so wiring code can build
   * the factory without calling new.
   */
  public static FieldSelectedState_Factory create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider, Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> mRenderersFactoryProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider) {
    return new FieldSelectedState_Factory(mPreferencesManagerProvider, mCameraManagerProvider, unitsRenderersFactoryProvider, unitsProvider, mMultiOptionalDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, rlDbProviderLiveProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mFeatureLockManagerProvider, mRenderersFactoryProvider, mUnitsConversionDialogProvider, adapterProvider);
  }

  /**
   * Plain construction with no providers involved; get() starts from this object and applies every
   * injection itself.
   */
  public static FieldSelectedState newInstance() {
    return new FieldSelectedState();
  }
}
