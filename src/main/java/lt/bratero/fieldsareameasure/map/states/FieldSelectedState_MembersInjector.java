/*
 * Fills the dependency fields of an already constructed FieldSelectedState from nineteen Dagger
 * providers. The constructor and create only store the providers, and nothing is fetched from them
 * until injectMembers runs. That method calls get() on each provider in turn and hands the result
 * to a matching static setter. Each static setter writes one field of the target directly, so code
 * that already holds a value can set that single field without an injector or a provider. The
 * providers are kept for the injector's lifetime and are asked again each time another instance is
 * injected.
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
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.share.GeometryShareHandler;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter;

/**
 * Holds no state besides the providers, so one injector can be reused across many
 * FieldSelectedState objects. Each injectMembers call pulls values from the providers afresh, and
 * whether those are the same objects as before depends on how each provider was bound.
 */
public final class FieldSelectedState_MembersInjector
    implements MembersInjector<FieldSelectedState> {
  /**
   * This is one of two PreferencesManager providers. The other, mPreferenceManagerProvider, feeds
   * the field mPreferenceManager, and the two fields are filled by separate get() calls.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  /**
   * noLocationDialogProvider and mYesNoDialogProvider both yield YesNoDialog but fill different
   * fields, noLocationDialog and mYesNoDialog. Only the constructor argument order tells them
   * apart, so swapping the two arguments would still compile but cross the dialogs.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<GeometryShareHandler> mShareManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  /**
   * Same type as unitsRenderersFactoryProvider. As with the two YesNoDialog providers, only its
   * position in the argument list routes it to mRenderersFactory rather than
   * unitsRenderersFactory.
   */
  private final Provider<UnitsRenderersFactory> mRenderersFactoryProvider;

  private final Provider<UnitsConversionDialog> mUnitsConversionDialogProvider;

  private final Provider<PictureHorizontalRecyclerAdapter> adapterProvider;

  /**
   * Stores the providers without checking them. A null provider is only noticed when injectMembers
   * calls get() on it, which throws NullPointerException at that point.
   */
  public FieldSelectedState_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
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

  /**
   * Static entry point that takes the same nineteen parameters in the same order as the
   * constructor and passes them on unchanged. It returns the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FieldSelectedState> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> mRenderersFactoryProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider) {
    return new FieldSelectedState_MembersInjector(mPreferencesManagerProvider, mCameraManagerProvider, unitsRenderersFactoryProvider, unitsProvider, mMultiOptionalDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, rlDbProviderLiveProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mZoomHoldManagerProvider, mFeatureLockManagerProvider, mRenderersFactoryProvider, mUnitsConversionDialogProvider, adapterProvider);
  }

  /**
   * Can be called more than once on the same instance, and every call overwrites all nineteen
   * fields with new provider results.
   */
  @Override
  public void injectMembers(FieldSelectedState instance) {
    // Fields are set one at a time in declaration order, and each provider's get() is called just
    // before its setter. If a get() throws, the fields already set keep their new values and the
    // rest stay as they were, leaving the instance partly injected.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMShareManager(instance, mShareManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    // Second PreferencesManager lookup, separate from the one at the start of this method. With an
    // unscoped binding the two fields could hold different objects.
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMRenderersFactory(instance, mRenderersFactoryProvider.get());
    injectMUnitsConversionDialog(instance, mUnitsConversionDialogProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so FieldSelectedState must expose it to this package. Any value,
   * including null, is stored without a check.
   */
  public static void injectMPreferencesManager(FieldSelectedState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMCameraManager(FieldSelectedState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectUnitsRenderersFactory(FieldSelectedState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectUnits(FieldSelectedState instance, Units units) {
    instance.units = units;
  }

  public static void injectMMultiOptionalDialog(FieldSelectedState instance,
      MultiOptionalDialog mMultiOptionalDialog) {
    instance.mMultiOptionalDialog = mMultiOptionalDialog;
  }

  /**
   * Static and public, so code that already holds a YesNoDialog can set this one field without an
   * injector instance or a provider.
   */
  public static void injectNoLocationDialog(FieldSelectedState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMYesNoDialog(FieldSelectedState instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectRlDbProviderLive(FieldSelectedState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMShareManager(FieldSelectedState instance,
      GeometryShareHandler mShareManager) {
    instance.mShareManager = mShareManager;
  }

  public static void injectMLocationProvider(FieldSelectedState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMUIAnalytics(FieldSelectedState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMChoosePicture(FieldSelectedState instance,
      ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  public static void injectMGPSReceiverDialog(FieldSelectedState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  /**
   * Pairs with injectMPreferencesManager above. The names differ by one letter and target two
   * distinct fields of the same type, so calling the wrong one sets the other field.
   */
  public static void injectMPreferenceManager(FieldSelectedState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMZoomHoldManager(FieldSelectedState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMFeatureLockManager(FieldSelectedState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMRenderersFactory(FieldSelectedState instance,
      UnitsRenderersFactory mRenderersFactory) {
    instance.mRenderersFactory = mRenderersFactory;
  }

  public static void injectMUnitsConversionDialog(FieldSelectedState instance,
      UnitsConversionDialog mUnitsConversionDialog) {
    instance.mUnitsConversionDialog = mUnitsConversionDialog;
  }

  public static void injectAdapter(FieldSelectedState instance,
      PictureHorizontalRecyclerAdapter adapter) {
    // Last field set by injectMembers. The adapter is assigned exactly as given, and nothing in
    // this class connects it to any view.
    instance.adapter = adapter;
  }
}
