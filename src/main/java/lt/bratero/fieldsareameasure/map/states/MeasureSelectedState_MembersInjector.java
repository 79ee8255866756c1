/*
 * Fills the dependency fields of an existing MeasureSelectedState object. Twenty-one providers are
 * stored when the injector is built. injectMembers then asks each provider for a value and passes
 * it to a static setter that writes exactly one field of the instance, in the order the fields are
 * declared. The static setters are public, so a caller that already holds a value can set one
 * field without any provider. Apart from the providers, the injector keeps no state between calls,
 * so one injector can fill any number of instances.
 */
package lt.bratero.fieldsareameasure.map.states;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.StaticVars;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerManager;
import lt.bratero.fieldsareameasure.share.GeometryShareHandler;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;

/**
 * The injector keeps no reference to any MeasureSelectedState; it only touches the instance handed
 * to injectMembers, for the length of that call.
 */
public final class MeasureSelectedState_MembersInjector implements MembersInjector<MeasureSelectedState> {
  /**
   * Two PreferencesManager providers are kept, this one and mPreferenceManagerProvider, because
   * the target has two fields of that type. Each field is filled from its own provider, so the two
   * fields hold the same object only if the bindings behind the providers make it so.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  /**
   * This is paired with mRenderersFactoryProvider in the same way: two UnitsRenderersFactory
   * fields, each with its own provider and its own setter.
   */
  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  /**
   * noLocationDialog and mYesNoDialog are both YesNoDialog fields. Each keeps a separate provider,
   * so one dialog value is never copied into the other field.
   */
  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<GeometryShareHandler> mShareManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<DistancePointerManager> mDistancePointerManagerProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  private final Provider<GPSReceiverDialog> mGPSReceiverDialogProvider;

  private final Provider<PreferencesManager> mPreferenceManagerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<UnitsRenderersFactory> mRenderersFactoryProvider;

  private final Provider<UnitsConversionDialog> mUnitsConversionDialogProvider;

  private final Provider<ImageLoader> pictureLoaderProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<StaticVars> mStaticVarsProvider;

  /**
   * The constructor only stores the providers and calls no get(). Building the injector therefore
   * creates and fetches no dependency; every value is obtained later, inside injectMembers.
   */
  public MeasureSelectedState_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider, Provider<CameraManager> mCameraManagerProvider, Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider, Provider<Units> unitsProvider, Provider<MultiOptionalDialog> mMultiOptionalDialogProvider, Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<GeometryShareHandler> mShareManagerProvider, Provider<AppLocationProvider> mLocationProvider, Provider<UIAnalytics> mUIAnalyticsProvider, Provider<DistancePointerManager> mDistancePointerManagerProvider, Provider<ChoosePicture> mChoosePictureProvider, Provider<GPSReceiverDialog> mGPSReceiverDialogProvider, Provider<PreferencesManager> mPreferenceManagerProvider, Provider<FeatureLockManager> mFeatureLockManagerProvider, Provider<UnitsRenderersFactory> mRenderersFactoryProvider, Provider<UnitsConversionDialog> mUnitsConversionDialogProvider, Provider<ImageLoader> pictureLoaderProvider, Provider<Configs> configsProvider, Provider<StaticVars> mStaticVarsProvider) {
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
    this.mDistancePointerManagerProvider = mDistancePointerManagerProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.mGPSReceiverDialogProvider = mGPSReceiverDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mRenderersFactoryProvider = mRenderersFactoryProvider;
    this.mUnitsConversionDialogProvider = mUnitsConversionDialogProvider;
    this.pictureLoaderProvider = pictureLoaderProvider;
    this.configsProvider = configsProvider;
    this.mStaticVarsProvider = mStaticVarsProvider;
  }

  /**
   * This static entry point only forwards to the constructor. It returns the MembersInjector
   * interface, so callers depend on that interface and not on this class.
   */
  public static MembersInjector<MeasureSelectedState> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider, Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<DistancePointerManager> mDistancePointerManagerProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> mRenderersFactoryProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<ImageLoader> pictureLoaderProvider, Provider<Configs> configsProvider,
      Provider<StaticVars> mStaticVarsProvider) {
    // Arguments pass by position, and three pairs share a type (PreferencesManager, YesNoDialog,
    // UnitsRenderersFactory). Swapping noLocationDialogProvider and mYesNoDialogProvider, for
    // example, would still compile, but each dialog would land in the other's field.
    return new MeasureSelectedState_MembersInjector(mPreferencesManagerProvider, mCameraManagerProvider, unitsRenderersFactoryProvider, unitsProvider, mMultiOptionalDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, rlDbProviderLiveProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mDistancePointerManagerProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mFeatureLockManagerProvider, mRenderersFactoryProvider, mUnitsConversionDialogProvider, pictureLoaderProvider, configsProvider, mStaticVarsProvider);
  }

  /**
   * Each provider's get() runs just before its field is set, one after another. If a get() throws,
   * fields set before it keep their new values and later fields keep whatever they held before.
   * Calling this again on the same instance overwrites every field with new provider results;
   * whether those results are shared objects is up to each provider.
   */
  @Override
  public void injectMembers(MeasureSelectedState instance) {
    // This step runs first, so the PreferencesManager provider is asked for its value before any
    // other dependency.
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
    injectMDistancePointerManager(instance, mDistancePointerManagerProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    // This fills mPreferenceManager, the second PreferencesManager field. It is separate from
    // mPreferencesManager, which the first step set from a different provider.
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    // This fills mRenderersFactory from its own provider, after unitsRenderersFactory was set
    // earlier in the sequence.
    injectMRenderersFactory(instance, mRenderersFactoryProvider.get());
    injectMUnitsConversionDialog(instance, mUnitsConversionDialogProvider.get());
    injectPictureLoader(instance, pictureLoaderProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectMStaticVars(instance, mStaticVarsProvider.get());
  }

  /**
   * Each static setter writes a field directly. Every field assigned here must therefore be
   * visible from this package; a private field in MeasureSelectedState would make this class fail
   * to compile.
   */
  public static void injectMPreferencesManager(MeasureSelectedState instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMCameraManager(MeasureSelectedState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectUnitsRenderersFactory(MeasureSelectedState instance,
      UnitsRenderersFactory unitsRenderersFactory) {
    instance.unitsRenderersFactory = unitsRenderersFactory;
  }

  public static void injectUnits(MeasureSelectedState instance, Units units) {
    instance.units = units;
  }

  public static void injectMMultiOptionalDialog(MeasureSelectedState instance,
      MultiOptionalDialog mMultiOptionalDialog) {
    instance.mMultiOptionalDialog = mMultiOptionalDialog;
  }

  /**
   * This writes noLocationDialog only. mYesNoDialog is set by injectMYesNoDialog, even though both
   * fields hold a YesNoDialog.
   */
  public static void injectNoLocationDialog(MeasureSelectedState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMYesNoDialog(MeasureSelectedState instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectRlDbProviderLive(MeasureSelectedState instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMShareManager(MeasureSelectedState instance,
      GeometryShareHandler mShareManager) {
    instance.mShareManager = mShareManager;
  }

  public static void injectMLocationProvider(MeasureSelectedState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMUIAnalytics(MeasureSelectedState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMDistancePointerManager(MeasureSelectedState instance,
      DistancePointerManager mDistancePointerManager) {
    instance.mDistancePointerManager = mDistancePointerManager;
  }

  public static void injectMChoosePicture(MeasureSelectedState instance,
      ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  public static void injectMGPSReceiverDialog(MeasureSelectedState instance,
      GPSReceiverDialog mGPSReceiverDialog) {
    instance.mGPSReceiverDialog = mGPSReceiverDialog;
  }

  public static void injectMPreferenceManager(MeasureSelectedState instance,
      PreferencesManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMFeatureLockManager(MeasureSelectedState instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMRenderersFactory(MeasureSelectedState instance,
      UnitsRenderersFactory mRenderersFactory) {
    instance.mRenderersFactory = mRenderersFactory;
  }

  public static void injectMUnitsConversionDialog(MeasureSelectedState instance,
      UnitsConversionDialog mUnitsConversionDialog) {
    instance.mUnitsConversionDialog = mUnitsConversionDialog;
  }

  /**
   * InjectedFieldSignature names the target field by its full path. Named records the qualifier of
   * the ImageLoader this field takes, so the value expected here is the one bound as
   * authorizedImageLoader.
   */
  @InjectedFieldSignature("lt.bratero.fieldsareameasure.map.states.MeasureSelectedState.pictureLoader")
  @Named("authorizedImageLoader")
  public static void injectPictureLoader(MeasureSelectedState instance, ImageLoader pictureLoader) {
    instance.pictureLoader = pictureLoader;
  }

  public static void injectConfigs(MeasureSelectedState instance, Configs configs) {
    instance.configs = configs;
  }

  /**
   * This is the last step of injectMembers. Once it returns, every one of the twenty-one listed
   * fields on the instance has been assigned.
   */
  public static void injectMStaticVars(MeasureSelectedState instance, StaticVars mStaticVars) {
    instance.mStaticVars = mStaticVars;
  }
}
