/*
 * Fills the dependency fields of a MainMapFragment from 27 Dagger providers. The constructor and
 * the static create factory only store the providers, in positional order. No value is obtained
 * until injectMembers runs, which calls get() on each provider once per call and passes the result
 * to a matching static setter that writes one field directly. Because those setters are public and
 * static, a single field can also be set without any provider. Fields are written in a fixed
 * sequence, so a failure partway leaves the earlier fields set and the later ones as they were.
 */
package lt.bratero.fieldsareameasure.map.fragment;

import androidx.activity.result.contract.ActivityResultContracts;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.dialogs.LocationPermissionDialog;
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog;
import lt.bratero.fieldsareameasure.dialogs.MessageDialog;
import lt.bratero.fieldsareameasure.map.adapters.MapMeasuresAdapterPhotos;
import lt.bratero.fieldsareameasure.map.contract.DistanceCreateContract;
import lt.bratero.fieldsareameasure.map.contract.DistanceEditContract;
import lt.bratero.fieldsareameasure.map.contract.FieldCreateContract;
import lt.bratero.fieldsareameasure.map.contract.FieldEditContract;
import lt.bratero.fieldsareameasure.map.contract.POICreateContract;
import lt.bratero.fieldsareameasure.map.contract.POIEditContract;
import lt.bratero.fieldsareameasure.map.manager.FAMMapMeasuresFactory;
import lt.bratero.fieldsareameasure.map.manager.MapEventManager;
import lt.bratero.fieldsareameasure.map.manager.MapStatesManager;
import lt.bratero.fieldsareameasure.map.manager.MapWMSTileManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter;
import lt.bratero.fieldsareameasure.rating.AppReviewManager;
import lt.bratero.fieldsareameasure.share.MeasureShareManager;
import lt.bratero.fieldsareameasure.utils.AppHooks;

/**
 * The suppressions apply to the whole class, including every constructor and setter below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainMapFragment_MembersInjector implements MembersInjector<MainMapFragment> {
  // Each field holds a provider rather than a dependency, so building this injector obtains no
  // dependency values. The values are requested only inside injectMembers.
  private final Provider<MapMeasuresAdapterPhotos> mMapFieldsAdapterProvider;

  private final Provider<MapStatesManager> mMapStatesManagerProvider;

  private final Provider<FAMMapMeasuresFactory> mFAMMapMeasuresFactoryProvider;

  private final Provider<MapEventManager> mMapEventManagerProvider;

  // Unlike most neighbours, this provider's field name has no Provider suffix, yet get() still
  // returns an AppLocationProvider to be stored in the fragment.
  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  // Supplies the AndroidX contract for requesting several runtime permissions in one launch. Its
  // result is a map from permission name to whether it was granted.
  private final Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider;

  // This field holds the create contract for distances, while mDistanceEditContractProvider holds
  // the separate edit contract type. The field and fragment names differ from the type names, so
  // match on the type when wiring.
  private final Provider<DistanceCreateContract> mDistanceEditCreateContractProvider;

  private final Provider<FieldCreateContract> mFieldEditCreateContractProvider;

  private final Provider<POICreateContract> mPOIEditCreateContractProvider;

  private final Provider<DistanceEditContract> mDistanceEditContractProvider;

  private final Provider<FieldEditContract> mFieldEditContractProvider;

  private final Provider<POIEditContract> mPOIEditContractProvider;

  private final Provider<AppReviewManager> mAppReviewManagerProvider;

  private final Provider<MeasureShareManager> mMeasureShareManagerProvider;

  private final Provider<MessageDialog> shareErrorDialogProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<RulerRenderer> mRulerRendererProvider;

  private final Provider<AppHooks> mAppHooksProvider;

  private final Provider<MeasurementImporter> mMeasurementImporterProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<LocationPermissionDialog> mLocationPermissionDialogProvider;

  private final Provider<GestureBlocker> blockerProvider;

  // get() here returns a PoiMapModel.BitmapProvider, which is itself the dependency written into
  // the fragment, not another layer of lookup.
  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  private final Provider<LoginSuggestionDialog> mLoginSuggestionDialogProvider;

  private final Provider<FirebaseRemoteConfigManager> mFirebaseRemoteConfigManagerProvider;

  // The last of the 27 providers. The constructor, create and injectMembers all list the providers
  // in this same sequence.
  private final Provider<MapWMSTileManager> mMapWMSTileManagerProvider;

  // Only stores the arguments and runs no get(), so constructing the injector has no effect on the
  // providers. No argument is checked for null, so a null provider shows up later as a
  // NullPointerException in injectMembers.
  public MainMapFragment_MembersInjector(Provider<MapMeasuresAdapterPhotos> mMapFieldsAdapterProvider,
      Provider<MapStatesManager> mMapStatesManagerProvider,
      Provider<FAMMapMeasuresFactory> mFAMMapMeasuresFactoryProvider,
      Provider<MapEventManager> mMapEventManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider,
      Provider<DistanceCreateContract> mDistanceEditCreateContractProvider,
      Provider<FieldCreateContract> mFieldEditCreateContractProvider,
      Provider<POICreateContract> mPOIEditCreateContractProvider,
      Provider<DistanceEditContract> mDistanceEditContractProvider,
      Provider<FieldEditContract> mFieldEditContractProvider,
      Provider<POIEditContract> mPOIEditContractProvider,
      Provider<AppReviewManager> mAppReviewManagerProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<MessageDialog> shareErrorDialogProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<RulerRenderer> mRulerRendererProvider, Provider<AppHooks> mAppHooksProvider,
      Provider<MeasurementImporter> mMeasurementImporterProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<LocationPermissionDialog> mLocationPermissionDialogProvider,
      Provider<GestureBlocker> blockerProvider, Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<LoginSuggestionDialog> mLoginSuggestionDialogProvider,
      Provider<FirebaseRemoteConfigManager> mFirebaseRemoteConfigManagerProvider,
      Provider<MapWMSTileManager> mMapWMSTileManagerProvider) {
    // Each assignment pairs a parameter with the field of the same name. Because every parameter
    // has a distinct Provider type and generic types are invariant, passing arguments in the wrong
    // order fails to compile rather than wiring the wrong field.
    this.mMapFieldsAdapterProvider = mMapFieldsAdapterProvider;
    this.mMapStatesManagerProvider = mMapStatesManagerProvider;
    this.mFAMMapMeasuresFactoryProvider = mFAMMapMeasuresFactoryProvider;
    this.mMapEventManagerProvider = mMapEventManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.mMultiplePermissionsActivityResultContractProvider = mMultiplePermissionsActivityResultContractProvider;
    this.mDistanceEditCreateContractProvider = mDistanceEditCreateContractProvider;
    this.mFieldEditCreateContractProvider = mFieldEditCreateContractProvider;
    this.mPOIEditCreateContractProvider = mPOIEditCreateContractProvider;
    this.mDistanceEditContractProvider = mDistanceEditContractProvider;
    this.mFieldEditContractProvider = mFieldEditContractProvider;
    this.mPOIEditContractProvider = mPOIEditContractProvider;
    this.mAppReviewManagerProvider = mAppReviewManagerProvider;
    this.mMeasureShareManagerProvider = mMeasureShareManagerProvider;
    this.shareErrorDialogProvider = shareErrorDialogProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mRulerRendererProvider = mRulerRendererProvider;
    this.mAppHooksProvider = mAppHooksProvider;
    this.mMeasurementImporterProvider = mMeasurementImporterProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mLocationPermissionDialogProvider = mLocationPermissionDialogProvider;
    this.blockerProvider = blockerProvider;
    this.mBitmapProvider = mBitmapProvider;
    this.mLoginSuggestionDialogProvider = mLoginSuggestionDialogProvider;
    this.mFirebaseRemoteConfigManagerProvider = mFirebaseRemoteConfigManagerProvider;
    this.mMapWMSTileManagerProvider = mMapWMSTileManagerProvider;
  }

  // A static factory that forwards its 27 arguments unchanged to the constructor and returns the
  // result as the MembersInjector interface type.
  public static MembersInjector<MainMapFragment> create(
      Provider<MapMeasuresAdapterPhotos> mMapFieldsAdapterProvider,
      Provider<MapStatesManager> mMapStatesManagerProvider,
      Provider<FAMMapMeasuresFactory> mFAMMapMeasuresFactoryProvider,
      Provider<MapEventManager> mMapEventManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider,
      Provider<DistanceCreateContract> mDistanceEditCreateContractProvider,
      Provider<FieldCreateContract> mFieldEditCreateContractProvider,
      Provider<POICreateContract> mPOIEditCreateContractProvider,
      Provider<DistanceEditContract> mDistanceEditContractProvider,
      Provider<FieldEditContract> mFieldEditContractProvider,
      Provider<POIEditContract> mPOIEditContractProvider,
      Provider<AppReviewManager> mAppReviewManagerProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<MessageDialog> shareErrorDialogProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<RulerRenderer> mRulerRendererProvider, Provider<AppHooks> mAppHooksProvider,
      Provider<MeasurementImporter> mMeasurementImporterProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<LocationPermissionDialog> mLocationPermissionDialogProvider,
      Provider<GestureBlocker> blockerProvider, Provider<PoiMapModel.BitmapProvider> mBitmapProvider,
      Provider<LoginSuggestionDialog> mLoginSuggestionDialogProvider,
      Provider<FirebaseRemoteConfigManager> mFirebaseRemoteConfigManagerProvider,
      Provider<MapWMSTileManager> mMapWMSTileManagerProvider) {
    // The argument order must match the constructor's parameter list exactly. The distinct generic
    // types make the compiler reject any swap.
    return new MainMapFragment_MembersInjector(mMapFieldsAdapterProvider, mMapStatesManagerProvider, mFAMMapMeasuresFactoryProvider, mMapEventManagerProvider, mLocationProvider, mCameraManagerProvider, mMultiplePermissionsActivityResultContractProvider, mDistanceEditCreateContractProvider, mFieldEditCreateContractProvider, mPOIEditCreateContractProvider, mDistanceEditContractProvider, mFieldEditContractProvider, mPOIEditContractProvider, mAppReviewManagerProvider, mMeasureShareManagerProvider, shareErrorDialogProvider, mUIAnalyticsProvider, mRulerRendererProvider, mAppHooksProvider, mMeasurementImporterProvider, mFeatureLockManagerProvider, mLocationPermissionDialogProvider, blockerProvider, mBitmapProvider, mLoginSuggestionDialogProvider, mFirebaseRemoteConfigManagerProvider, mMapWMSTileManagerProvider);
  }

  // Each call asks every provider for a value again, so injecting the same fragment twice
  // overwrites all 27 fields with whatever the providers return the second time.
  @Override
  public void injectMembers(MainMapFragment instance) {
    // The provider's get() runs before the setter, so if the instance is null, one value has
    // already been requested when the first field write throws NullPointerException.
    injectMMapFieldsAdapter(instance, mMapFieldsAdapterProvider.get());
    injectMMapStatesManager(instance, mMapStatesManagerProvider.get());
    injectMFAMMapMeasuresFactory(instance, mFAMMapMeasuresFactoryProvider.get());
    injectMMapEventManager(instance, mMapEventManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    // The contract is written before the create and edit contracts. A fragment that depends on
    // these fields must wait until injectMembers has returned, not read them while it is running.
    injectMMultiplePermissionsActivityResultContract(instance, mMultiplePermissionsActivityResultContractProvider.get());
    injectMDistanceEditCreateContract(instance, mDistanceEditCreateContractProvider.get());
    injectMFieldEditCreateContract(instance, mFieldEditCreateContractProvider.get());
    injectMPOIEditCreateContract(instance, mPOIEditCreateContractProvider.get());
    injectMDistanceEditContract(instance, mDistanceEditContractProvider.get());
    injectMFieldEditContract(instance, mFieldEditContractProvider.get());
    injectMPOIEditContract(instance, mPOIEditContractProvider.get());
    injectMAppReviewManager(instance, mAppReviewManagerProvider.get());
    injectMMeasureShareManager(instance, mMeasureShareManagerProvider.get());
    // The dialog sits halfway through the sequence. If any earlier get() throws, this field and
    // all later ones keep their previous values.
    injectShareErrorDialog(instance, shareErrorDialogProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMRulerRenderer(instance, mRulerRendererProvider.get());
    injectMAppHooks(instance, mAppHooksProvider.get());
    injectMMeasurementImporter(instance, mMeasurementImporterProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMLocationPermissionDialog(instance, mLocationPermissionDialogProvider.get());
    // Each line follows the same two-step pattern: obtain the value from the provider, then assign
    // it through the static setter. Adding a dependency means adding a field, a constructor
    // parameter, a create parameter, a line here and a setter, all in the same position.
    injectBlocker(instance, blockerProvider.get());
    injectMBitmapProvider(instance, mBitmapProvider.get());
    injectMLoginSuggestionDialog(instance, mLoginSuggestionDialogProvider.get());
    injectMFirebaseRemoteConfigManager(instance, mFirebaseRemoteConfigManagerProvider.get());
    // The final write. Only after this line returns is every one of the 27 fields set from its
    // provider.
    injectMMapWMSTileManager(instance, mMapWMSTileManagerProvider.get());
  }

  // Writes the field directly instead of calling a fragment setter, so the fragment field must be
  // accessible from this package. The value is stored as given, with null accepted without any
  // check.
  public static void injectMMapFieldsAdapter(MainMapFragment instance,
      MapMeasuresAdapterPhotos mMapFieldsAdapter) {
    instance.mMapFieldsAdapter = mMapFieldsAdapter;
  }

  public static void injectMMapStatesManager(MainMapFragment instance,
      MapStatesManager mMapStatesManager) {
    instance.mMapStatesManager = mMapStatesManager;
  }

  public static void injectMFAMMapMeasuresFactory(MainMapFragment instance,
      FAMMapMeasuresFactory mFAMMapMeasuresFactory) {
    instance.mFAMMapMeasuresFactory = mFAMMapMeasuresFactory;
  }

  public static void injectMMapEventManager(MainMapFragment instance,
      MapEventManager mMapEventManager) {
    instance.mMapEventManager = mMapEventManager;
  }

  public static void injectMLocationProvider(MainMapFragment instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  // Overwrites any value already in the field. Calling it alone sets only this dependency and
  // leaves the other 26 fields untouched.
  public static void injectMCameraManager(MainMapFragment instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  // Assigns the AndroidX permissions contract instance to the fragment as is.
  public static void injectMMultiplePermissionsActivityResultContract(MainMapFragment instance,
      ActivityResultContracts.RequestMultiplePermissions mMultiplePermissionsActivityResultContract) {
    instance.mMultiplePermissionsActivityResultContract = mMultiplePermissionsActivityResultContract;
  }

  // The fragment field is named mDistanceEditCreateContract but receives a DistanceCreateContract,
  // matching the provider naming above.
  public static void injectMDistanceEditCreateContract(MainMapFragment instance,
      DistanceCreateContract mDistanceEditCreateContract) {
    instance.mDistanceEditCreateContract = mDistanceEditCreateContract;
  }

  public static void injectMFieldEditCreateContract(MainMapFragment instance,
      FieldCreateContract mFieldEditCreateContract) {
    instance.mFieldEditCreateContract = mFieldEditCreateContract;
  }

  public static void injectMPOIEditCreateContract(MainMapFragment instance,
      POICreateContract mPOIEditCreateContract) {
    instance.mPOIEditCreateContract = mPOIEditCreateContract;
  }

  public static void injectMDistanceEditContract(MainMapFragment instance,
      DistanceEditContract mDistanceEditContract) {
    instance.mDistanceEditContract = mDistanceEditContract;
  }

  public static void injectMFieldEditContract(MainMapFragment instance,
      FieldEditContract mFieldEditContract) {
    instance.mFieldEditContract = mFieldEditContract;
  }

  public static void injectMPOIEditContract(MainMapFragment instance,
      POIEditContract mPOIEditContract) {
    instance.mPOIEditContract = mPOIEditContract;
  }

  public static void injectMAppReviewManager(MainMapFragment instance,
      AppReviewManager mAppReviewManager) {
    instance.mAppReviewManager = mAppReviewManager;
  }

  public static void injectMMeasureShareManager(MainMapFragment instance,
      MeasureShareManager mMeasureShareManager) {
    instance.mMeasureShareManager = mMeasureShareManager;
  }

  // Unlike most setters here, the method and field names have no m prefix. Renaming the fragment
  // field requires changing this assignment and the setter name together.
  public static void injectShareErrorDialog(MainMapFragment instance,
      MessageDialog shareErrorDialog) {
    instance.shareErrorDialog = shareErrorDialog;
  }

  public static void injectMUIAnalytics(MainMapFragment instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMRulerRenderer(MainMapFragment instance, RulerRenderer mRulerRenderer) {
    instance.mRulerRenderer = mRulerRenderer;
  }

  public static void injectMAppHooks(MainMapFragment instance, AppHooks mAppHooks) {
    instance.mAppHooks = mAppHooks;
  }

  public static void injectMMeasurementImporter(MainMapFragment instance,
      MeasurementImporter mMeasurementImporter) {
    instance.mMeasurementImporter = mMeasurementImporter;
  }

  public static void injectMFeatureLockManager(MainMapFragment instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMLocationPermissionDialog(MainMapFragment instance,
      LocationPermissionDialog mLocationPermissionDialog) {
    instance.mLocationPermissionDialog = mLocationPermissionDialog;
  }

  // Writes the gesture blocker into the fragment's blocker field, which also has no m prefix.
  public static void injectBlocker(MainMapFragment instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }

  public static void injectMBitmapProvider(MainMapFragment instance,
      PoiMapModel.BitmapProvider mBitmapProvider) {
    instance.mBitmapProvider = mBitmapProvider;
  }

  public static void injectMLoginSuggestionDialog(MainMapFragment instance,
      LoginSuggestionDialog mLoginSuggestionDialog) {
    instance.mLoginSuggestionDialog = mLoginSuggestionDialog;
  }

  public static void injectMFirebaseRemoteConfigManager(MainMapFragment instance,
      FirebaseRemoteConfigManager mFirebaseRemoteConfigManager) {
    instance.mFirebaseRemoteConfigManager = mFirebaseRemoteConfigManager;
  }

  // Like every other setter, it stores the value without validation. A null MapWMSTileManager is
  // written to the fragment unchanged.
  public static void injectMMapWMSTileManager(MainMapFragment instance,
      MapWMSTileManager mMapWMSTileManager) {
    instance.mMapWMSTileManager = mMapWMSTileManager;
  }
}
