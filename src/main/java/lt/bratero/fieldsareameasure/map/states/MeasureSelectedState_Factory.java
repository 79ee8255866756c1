/*
 * Builds fully populated MeasureSelectedState objects for Dagger. It first creates a bare instance
 * with the no-argument constructor. It then fills 21 dependencies by calling the matching static
 * inject methods of MeasureSelectedState_MembersInjector, one provider at a time. The factory
 * itself holds only the providers passed at construction. Every get() call makes a new
 * MeasureSelectedState. Any provider with a scoped binding can still hand the same dependency
 * object to several instances.
 */
package lt.bratero.fieldsareameasure.map.states;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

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
 * Unlike the injector for IdleMapState, this factory both constructs and injects, so a call to
 * get() returns a ready-to-use state object.
 */
public final class MeasureSelectedState_Factory implements Factory<MeasureSelectedState> {
  /**
   * PreferencesManager is requested twice: here and through mPreferenceManagerProvider. Each
   * provider gets its own get() call and fills a different injector method.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  /**
   * UnitsRenderersFactory also appears twice. This one feeds injectUnitsRenderersFactory, while
   * mRenderersFactoryProvider feeds injectMRenderersFactory.
   */
  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

  /**
   * There are two YesNoDialog providers, this one and mYesNoDialogProvider. They are told apart
   * only by their position in the parameter list, not by type.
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

  /**
   * Holds a Coil 3 ImageLoader. It reaches the instance through injectPictureLoader.
   */
  private final Provider<ImageLoader> pictureLoaderProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<StaticVars> mStaticVarsProvider;

  /**
   * Three pairs of parameters share a type: PreferencesManager, YesNoDialog and
   * UnitsRenderersFactory. Swapping two parameters within a pair still compiles, but the two
   * fields would end up filled from each other's providers.
   */
  public MeasureSelectedState_Factory(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider, Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<DistancePointerManager> mDistancePointerManagerProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> mRenderersFactoryProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<ImageLoader> pictureLoaderProvider, Provider<Configs> configsProvider,
      Provider<StaticVars> mStaticVarsProvider) {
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
   * Each call creates a new instance and then resolves all 21 providers in a fixed order. If any
   * get() throws, the half-filled instance is discarded and never returned.
   */
  @Override
  public MeasureSelectedState get() {
    // Construction has to happen before injection, because every dependency arrives as a field
    // write. None of them is available inside the MeasureSelectedState constructor itself.
    MeasureSelectedState instance = newInstance();
    MeasureSelectedState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    MeasureSelectedState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    MeasureSelectedState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
    MeasureSelectedState_MembersInjector.injectUnits(instance, unitsProvider.get());
    MeasureSelectedState_MembersInjector.injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
    MeasureSelectedState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    MeasureSelectedState_MembersInjector.injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    MeasureSelectedState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    MeasureSelectedState_MembersInjector.injectMShareManager(instance, mShareManagerProvider.get());
    MeasureSelectedState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    MeasureSelectedState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    MeasureSelectedState_MembersInjector.injectMDistancePointerManager(instance, mDistancePointerManagerProvider.get());
    MeasureSelectedState_MembersInjector.injectMChoosePicture(instance, mChoosePictureProvider.get());
    MeasureSelectedState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
    MeasureSelectedState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    MeasureSelectedState_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    MeasureSelectedState_MembersInjector.injectMRenderersFactory(instance, mRenderersFactoryProvider.get());
    MeasureSelectedState_MembersInjector.injectMUnitsConversionDialog(instance, mUnitsConversionDialogProvider.get());
    MeasureSelectedState_MembersInjector.injectPictureLoader(instance, pictureLoaderProvider.get());
    MeasureSelectedState_MembersInjector.injectConfigs(instance, configsProvider.get());
    MeasureSelectedState_MembersInjector.injectMStaticVars(instance, mStaticVarsProvider.get());
    // At this point every one of the 21 injector calls has run. The caller receives an instance
    // whose dependencies have all been set.
    return instance;
  }

  /**
   * A static entry point that mirrors the constructor argument for argument. Keep its parameter
   * order identical to the constructor's, since same-typed pairs would not catch a mismatch at
   * compile time.
   */
  public static MeasureSelectedState_Factory create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider, Provider<Units> unitsProvider,
      Provider<MultiOptionalDialog> mMultiOptionalDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<GeometryShareHandler> mShareManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<DistancePointerManager> mDistancePointerManagerProvider,
      Provider<ChoosePicture> mChoosePictureProvider,
      Provider<GPSReceiverDialog> mGPSReceiverDialogProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<UnitsRenderersFactory> mRenderersFactoryProvider,
      Provider<UnitsConversionDialog> mUnitsConversionDialogProvider,
      Provider<ImageLoader> pictureLoaderProvider, Provider<Configs> configsProvider,
      Provider<StaticVars> mStaticVarsProvider) {
    // Forwards all 21 providers positionally into the constructor, in the same order as the create
    // parameters.
    return new MeasureSelectedState_Factory(mPreferencesManagerProvider, mCameraManagerProvider, unitsRenderersFactoryProvider, unitsProvider, mMultiOptionalDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, rlDbProviderLiveProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mDistancePointerManagerProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, mFeatureLockManagerProvider, mRenderersFactoryProvider, mUnitsConversionDialogProvider, pictureLoaderProvider, configsProvider, mStaticVarsProvider);
  }

  /**
   * Returns an instance with no dependencies set. The fields keep their Java defaults (null for
   * references) until they are injected, so code using this directly must inject before use.
   */
  public static MeasureSelectedState newInstance() {
    return new MeasureSelectedState();
  }
}
