/*
 * Fills the dependency fields of a DistanceSelectedState after that object already exists. The
 * constructor, or the static create method that forwards to it, stores nineteen providers. Each
 * injectMembers call asks every provider for one value and passes it to a matching static setter,
 * which writes one field of the target. The setters are public and static, so code that already
 * holds a value can set a single field without building this injector. Nothing is cached here:
 * calling injectMembers twice on the same object calls every provider again and overwrites every
 * field.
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
 * Holds only the providers, never the resolved values, so one injector can serve many
 * DistanceSelectedState objects, and each injectMembers call draws fresh values from the
 * providers.
 */
public final class DistanceSelectedState_MembersInjector implements MembersInjector<DistanceSelectedState> {
  /**
   * Feeds the mPreferencesManager field. A second PreferencesManager provider,
   * mPreferenceManagerProvider, feeds the differently spelled mPreferenceManager field. Whether
   * the two fields end up holding one object depends only on what the two providers return.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  /**
   * Two providers of YesNoDialog are kept apart, one for noLocationDialog and one for
   * mYesNoDialog, so the target can hold two dialogs of the same type in different fields.
   * Swapping them in the constructor would silently swap the dialogs, because the types match and
   * nothing catches it.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  /**
   * Like the preferences pair, RlDbProviderLive has two providers: this one fills fieldsRepository
   * and rlDbProviderLiveProvider fills rlDbProviderLive.
   */
  private final Provider<RlDbProviderLive> fieldsRepositoryProvider;

  private final Provider<GeometryShareHandler> mShareManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<UnitsConversionDialog> mUnitsConversionDialogProvider;

  private final Provider<PictureHorizontalRecyclerAdapter> adapterProvider;

  /**
   * Arguments are matched by position, not by type. Several pairs share a type (YesNoDialog,
   * PreferencesManager, RlDbProviderLive), so this parameter order must line up with the field
   * assignments below and with the call in create.
   */
  public DistanceSelectedState_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.unitsProvider = unitsProvider;
    this.mMultiOptionalDialogProvider = mMultiOptionalDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.fieldsRepositoryProvider = fieldsRepositoryProvider;
    this.mShareManagerProvider = mShareManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mUnitsConversionDialogProvider = mUnitsConversionDialogProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Forwards its nineteen arguments unchanged and in the same order to the constructor, and
   * returns the result typed as the general MembersInjector interface.
   */
  public static MembersInjector<DistanceSelectedState> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> fieldsRepositoryProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<PictureHorizontalRecyclerAdapter> adapterProvider) {
    return new DistanceSelectedState_MembersInjector(mPreferencesManagerProvider, mCameraManagerProvider, unitsRenderersFactoryProvider, unitsProvider, mMultiOptionalDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, fieldsRepositoryProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, rlDbProviderLiveProvider, mZoomHoldManagerProvider, mFeatureLockManagerProvider, mUnitsConversionDialogProvider, adapterProvider);
  }

  /**
   * Sets all nineteen fields in the order listed, with one provider get call per field. Fields are
   * written only after the object has been constructed, so DistanceSelectedState code that runs in
   * its own constructor sees none of them. If a provider throws, the exception leaves this method:
   * fields set before it stay set, and the rest keep their previous values.
   */
  @Override
  public void injectMembers(DistanceSelectedState instance) {
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectFieldsRepository(instance, fieldsRepositoryProvider.get());
    injectMShareManager(instance, mShareManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMUnitsConversionDialog(instance, mUnitsConversionDialogProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Each static setter below writes exactly one field with a plain assignment and no null check,
   * so passing null clears that field. The assignment from outside the class works only while the
   * target field is not private and both classes share this package.
   */
  public static void injectMPreferencesManager(DistanceSelectedState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMCameraManager(DistanceSelectedState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectUnitsRenderersFactory(DistanceSelectedState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectUnits(DistanceSelectedState instance, Units units) {
    instance.units = units;
  }

  public static void injectMMultiOptionalDialog(DistanceSelectedState instance,
      MultiOptionalDialog mMultiOptionalDialog) {
    instance.mMultiOptionalDialog = mMultiOptionalDialog;
  }

  /**
   * The value goes to noLocationDialog, not mYesNoDialog. The two setters take the same type, so
   * calling the wrong one compiles and puts the dialog in the wrong field.
   */
  public static void injectNoLocationDialog(DistanceSelectedState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMYesNoDialog(DistanceSelectedState instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectFieldsRepository(DistanceSelectedState instance,
      RlDbProviderLive fieldsRepository) {
    instance.fieldsRepository = fieldsRepository;
  }

  public static void injectMShareManager(DistanceSelectedState instance,
      GeometryShareHandler mShareManager) {
    instance.mShareManager = mShareManager;
  }

  public static void injectMLocationProvider(DistanceSelectedState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMUIAnalytics(DistanceSelectedState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMChoosePicture(DistanceSelectedState instance,
      ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  public static void injectMGPSReceiverDialog(DistanceSelectedState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  /**
   * Writes mPreferenceManager, a different field from the mPreferencesManager set by
   * injectMPreferencesManager, despite the nearly identical name and the same type.
   */
  public static void injectMPreferenceManager(DistanceSelectedState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  /**
   * Writes rlDbProviderLive; the fieldsRepository field of the same type is written separately by
   * injectFieldsRepository.
   */
  public static void injectRlDbProviderLive(DistanceSelectedState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMZoomHoldManager(DistanceSelectedState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMFeatureLockManager(DistanceSelectedState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMUnitsConversionDialog(DistanceSelectedState instance,
      UnitsConversionDialog mUnitsConversionDialog) {
    instance.mUnitsConversionDialog = mUnitsConversionDialog;
  }

  /**
   * Called last by injectMembers, so if any earlier provider throws, adapter is always among the
   * fields left unrefreshed by that call.
   */
  public static void injectAdapter(DistanceSelectedState instance,
      PictureHorizontalRecyclerAdapter adapter) {
    instance.adapter = adapter;
  }
}
