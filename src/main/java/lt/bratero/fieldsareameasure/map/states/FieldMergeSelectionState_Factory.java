/*
 * Builds a ready FieldMergeSelectionState each time get is called. newInstance runs the
 * no-argument constructor, and get then pulls one value from each of fourteen stored providers and
 * writes it into the instance through static setters on FieldMergeSelectionState_MembersInjector.
 * Fields are filled only after construction, so the constructor of FieldMergeSelectionState cannot
 * rely on any of them. The providers are saved by the constructor or by the static create method,
 * and none is called until get runs.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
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

public final class FieldMergeSelectionState_Factory implements Factory<FieldMergeSelectionState> {
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  /**
   * Used for the single preferenceManager field; unlike the hole-record injector, this state
   * receives only one PreferencesManager.
   */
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
   * Stores the providers without calling them; parameters are matched by position, and create
   * passes them in this same order.
   */
  public FieldMergeSelectionState_Factory(Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<ProgressDialog> progressDialogProvider,
      Provider<OkDialog> picturesAttachedDialogProvider,
      Provider<MultiOptionalDialog> optionsDialogProvider,
      Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider, Provider<Configs> configProvider,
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
   * Returns a new instance on every call, since newInstance always constructs a fresh object; each
   * provider's get is called once per call, in the order below.
   */
  @Override
  public FieldMergeSelectionState get() {
    FieldMergeSelectionState instance = newInstance();
    // Injection follows the order of the fields above; if any provider throws, get fails and the
    // partly filled instance is never returned.
    FieldMergeSelectionState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldMergeSelectionState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldMergeSelectionState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    FieldMergeSelectionState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    FieldMergeSelectionState_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    FieldMergeSelectionState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    FieldMergeSelectionState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    FieldMergeSelectionState_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    FieldMergeSelectionState_MembersInjector.injectPicturesAttachedDialog(instance, picturesAttachedDialogProvider.get());
    FieldMergeSelectionState_MembersInjector.injectOptionsDialog(instance, optionsDialogProvider.get());
    // The merge/split manager and the live database provider are injected one after the other;
    // neither call depends on values set earlier in get.
    FieldMergeSelectionState_MembersInjector.injectMFieldMergeSplitManager(instance, mFieldMergeSplitManagerProvider.get());
    FieldMergeSelectionState_MembersInjector.injectMRlDbProviderLive(instance, mRlDbProviderLiveProvider.get());
    FieldMergeSelectionState_MembersInjector.injectConfig(instance, configProvider.get());
    // The GestureBlocker is the last field set, so by the time the instance is returned each of
    // the fourteen fields has received its provider's value.
    FieldMergeSelectionState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor that forwards the fourteen providers unchanged and in
   * the same order; it returns the concrete factory type rather than the Factory interface.
   */
  public static FieldMergeSelectionState_Factory create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<ProgressDialog> progressDialogProvider,
      Provider<OkDialog> picturesAttachedDialogProvider,
      Provider<MultiOptionalDialog> optionsDialogProvider,
      Provider<FieldMergeSplitManager> mFieldMergeSplitManagerProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider, Provider<Configs> configProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new FieldMergeSelectionState_Factory(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, preferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider, progressDialogProvider, picturesAttachedDialogProvider, optionsDialogProvider, mFieldMergeSplitManagerProvider, mRlDbProviderLiveProvider, configProvider, blockerProvider);
  }

  /**
   * Creates the bare object with no fields injected; a caller using it directly must inject the
   * fields itself, for example through the static methods that get uses.
   */
  public static FieldMergeSelectionState newInstance() {
    return new FieldMergeSelectionState();
  }
}
