/*
 * Fills the dependency fields of an already constructed FieldMergeSelectionState from fourteen
 * Dagger providers. The providers are stored once, either by the constructor or through create.
 * Each injectMembers call asks every provider for a value and hands it to the matching static
 * inject method, which writes it straight into the target's field. The static inject methods need
 * no injector object, so other code can set a single field on its own; FieldMergeState_Factory
 * relies on the same pattern with FieldMergeState_MembersInjector. The first seven dependencies
 * and the gesture blocker are the same set that FieldMergeState_MembersInjector fills for
 * FieldMergeState.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.FieldMergeSplitManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.OkDialog;
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;

public final class FieldMergeSelectionState_MembersInjector implements MembersInjector<FieldMergeSelectionState> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call fetches again;
   * whether two injected objects share one instance depends on how each provider is scoped, not on
   * this class.
   */
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<OkDialog> picturesAttachedDialogProvider;

  private final Provider<MultiOptionalDialog> optionsDialogProvider;

  private final Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider;

  private final Provider<RlDbProviderLive> mRlDbProviderLiveProvider;

  private final Provider<Configs> configProvider;

  private final Provider<GestureBlocker> blockerProvider;

  /**
   * The parameter order is shared with create and with the field order used in injectMembers.
   * Every parameter type is distinct, so a swapped argument fails to compile rather than wiring
   * the wrong field.
   */
  public FieldMergeSelectionState_MembersInjector(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<OkDialog> picturesAttachedDialogProvider,
      Provider<MultiOptionalDialog> optionsDialogProvider,
      Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<Configs> configProvider,
      Provider<GestureBlocker> blockerProvider) {
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.picturesAttachedDialogProvider = picturesAttachedDialogProvider;
    this.optionsDialogProvider = optionsDialogProvider;
    this.mFieldMergeSplitManagerProvider = mFieldMergeSplitManagerProvider;
    this.mRlDbProviderLiveProvider = mRlDbProviderLiveProvider;
    this.configProvider = configProvider;
    this.blockerProvider = blockerProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor and adds no checks. A null
   * provider is stored as is and fails with a NullPointerException only when injectMembers calls
   * get on it.
   */
  public static MembersInjector<FieldMergeSelectionState> create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<OkDialog> picturesAttachedDialogProvider,
      Provider<MultiOptionalDialog> optionsDialogProvider,
      Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<Configs> configProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new FieldMergeSelectionState_MembersInjector(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, preferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider, progressDialogProvider, picturesAttachedDialogProvider, optionsDialogProvider, mFieldMergeSplitManagerProvider, mRlDbProviderLiveProvider, configProvider, blockerProvider);
  }

  /**
   * Constructs nothing: the instance must already exist and be non-null, otherwise the first field
   * write in injectMCameraManager throws a NullPointerException.
   */
  @Override
  public void injectMembers(FieldMergeSelectionState instance) {
    // Values are fetched and assigned one at a time in this fixed order. If a provider throws, the
    // fields set before it stay assigned and the later ones keep whatever they held before.
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectPicturesAttachedDialog(instance, picturesAttachedDialogProvider.get());
    injectOptionsDialog(instance, optionsDialogProvider.get());
    injectMFieldMergeSplitManager(instance, mFieldMergeSplitManagerProvider.get());
    injectMRlDbProviderLive(instance, mRlDbProviderLiveProvider.get());
    injectConfig(instance, configProvider.get());
    injectBlocker(instance, blockerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because the target class is in the same
   * package and the field is not private.
   */
  public static void injectMCameraManager(FieldMergeSelectionState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMLocationProvider(FieldMergeSelectionState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectCoordinatesEnterDialog(FieldMergeSelectionState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  public static void injectNoLocationDialog(FieldMergeSelectionState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectPreferenceManager(FieldMergeSelectionState instance,
      PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMZoomHoldManager(FieldMergeSelectionState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMUIAnalytics(FieldMergeSelectionState instance,
      UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectProgressDialog(FieldMergeSelectionState instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectPicturesAttachedDialog(FieldMergeSelectionState instance,
      OkDialog picturesAttachedDialog) {
    instance.picturesAttachedDialog = picturesAttachedDialog;
  }

  public static void injectOptionsDialog(FieldMergeSelectionState instance,
      MultiOptionalDialog optionsDialog) {
    instance.optionsDialog = optionsDialog;
  }

  /**
   * Like every setter here it does no null check, so passing null simply clears the field on the
   * target.
   */
  public static void injectMFieldMergeSplitManager(FieldMergeSelectionState instance,
      FieldMergeSplitManager mFieldMergeSplitManager) {
    instance.mFieldMergeSplitManager = mFieldMergeSplitManager;
  }

  public static void injectMRlDbProviderLive(FieldMergeSelectionState instance,
      RlDbProviderLive mRlDbProviderLive) {
    instance.mRlDbProviderLive = mRlDbProviderLive;
  }

  /**
   * Public and static like the other setters, so a single dependency can be replaced, for example
   * in a test, without building the whole injector.
   */
  public static void injectConfig(FieldMergeSelectionState instance, Configs config) {
    instance.config = config;
  }

  /**
   * Last in the injectMembers order. It overwrites any value the field already held, so running
   * injectMembers twice on one object replaces every dependency with fresh provider results.
   */
  public static void injectBlocker(FieldMergeSelectionState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }
}
