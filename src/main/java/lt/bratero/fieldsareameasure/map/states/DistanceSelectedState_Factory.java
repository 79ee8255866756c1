/*
 * Builds fully wired DistanceSelectedState objects for Dagger. Each call to get makes a new
 * instance with the no-argument constructor, then takes one value from each of nineteen providers.
 * It stores each value through DistanceSelectedState_MembersInjector's static inject methods. The
 * providers are fixed when the factory is built through create or the constructor, so one factory
 * serves every request. Because the fields are set only after construction,
 * DistanceSelectedState's constructor sees none of them.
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
 * Keeps only final provider references, so repeated get calls share no state except whatever the
 * providers themselves return.
 */
public final class DistanceSelectedState_Factory implements Factory<DistanceSelectedState> {
    /**
     * This PreferencesManager provider and mPreferenceManagerProvider further down are separate
     * arguments of the same type. Each one feeds its own field, and whether they give the same
     * object depends on their bindings.
     */
    private final Provider<PreferencesManager> mPreferencesManagerProvider;

    private final Provider<CameraManager> mCameraManagerProvider;

    private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

    private final Provider<Units> unitsProvider;

    private final Provider<MultiOptionalDialog> mMultiOptionalDialogProvider;

    /**
     * This provider and mYesNoDialogProvider are both YesNoDialog providers, and only their
     * argument position tells them apart. Their order must match between create and the
     * constructor.
     */
    private final Provider<YesNoDialog> noLocationDialogProvider;

    private final Provider<YesNoDialog> mYesNoDialogProvider;

    /**
     * fieldsRepositoryProvider and rlDbProviderLiveProvider both supply RlDbProviderLive, and each
     * fills a different field of the state.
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
     * Stores each provider without calling it, so nothing is resolved until get runs. The
     * parameter order matches create exactly.
     */
    public DistanceSelectedState_Factory(Provider<PreferencesManager> mPreferencesManagerProvider,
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
     * Never caches: two calls give two separate states, each filled by a fresh round of provider
     * calls.
     */
    @Override
    public DistanceSelectedState get() {
        // The instance is created first and filled afterwards. Its constructor takes no arguments,
        // so it must not depend on any of the fields set below.
        DistanceSelectedState instance = newInstance();
        // Nineteen field writes follow in the same order as the fields. If any provider's get
        // throws, the exception leaves get and the partly filled instance is never returned.
        DistanceSelectedState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
        DistanceSelectedState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
        DistanceSelectedState_MembersInjector.injectUnitsRenderersFactory(instance, unitsRenderersFactoryProvider.get());
        DistanceSelectedState_MembersInjector.injectUnits(instance, unitsProvider.get());
        DistanceSelectedState_MembersInjector.injectMMultiOptionalDialog(instance, mMultiOptionalDialogProvider.get());
        DistanceSelectedState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
        DistanceSelectedState_MembersInjector.injectMYesNoDialog(instance, mYesNoDialogProvider.get());
        // Fills the fieldsRepository field. The same type is written again into rlDbProviderLive a
        // few lines below, from its own provider.
        DistanceSelectedState_MembersInjector.injectFieldsRepository(instance, fieldsRepositoryProvider.get());
        DistanceSelectedState_MembersInjector.injectMShareManager(instance, mShareManagerProvider.get());
        DistanceSelectedState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
        DistanceSelectedState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
        DistanceSelectedState_MembersInjector.injectMChoosePicture(instance, mChoosePictureProvider.get());
        DistanceSelectedState_MembersInjector.injectMGPSReceiverDialog(instance, mGPSReceiverDialogProvider.get());
        // This second PreferencesManager value goes to a different field from the one set by
        // injectMPreferencesManager at the top.
        DistanceSelectedState_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
        DistanceSelectedState_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
        DistanceSelectedState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
        DistanceSelectedState_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
        DistanceSelectedState_MembersInjector.injectMUnitsConversionDialog(instance, mUnitsConversionDialogProvider.get());
        // The adapter is written last; only after this line is the state handed to the caller.
        DistanceSelectedState_MembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Wraps the constructor with the same nineteen parameters in the same order. A mix-up between
     * slots of the same type here would still compile.
     */
    public static DistanceSelectedState_Factory create(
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
        return new DistanceSelectedState_Factory(mPreferencesManagerProvider, mCameraManagerProvider, unitsRenderersFactoryProvider, unitsProvider, mMultiOptionalDialogProvider, noLocationDialogProvider, mYesNoDialogProvider, fieldsRepositoryProvider, mShareManagerProvider, mLocationProvider, mUIAnalyticsProvider, mChoosePictureProvider, mGPSReceiverDialogProvider, mPreferenceManagerProvider, rlDbProviderLiveProvider, mZoomHoldManagerProvider, mFeatureLockManagerProvider, mUnitsConversionDialogProvider, adapterProvider);
    }

    /**
     * Plain construction with no fields set. get uses it, and other callers that call it must set
     * the fields themselves.
     */
    public static DistanceSelectedState newInstance() {
        return new DistanceSelectedState();
    }
}
