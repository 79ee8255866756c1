/*
 * Builds complete FieldMergeState objects for Dagger. get first creates a bare instance with the
 * no-argument constructor, then fills eight fields by calling the static setters of
 * FieldMergeState_MembersInjector, one per stored provider. No FieldMergeState_MembersInjector
 * object is ever created; only its static methods are used, so both classes must keep the same set
 * of fields.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;

public final class FieldMergeState_Factory implements Factory<FieldMergeState> {
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<GestureBlocker> blockerProvider;

  public FieldMergeState_Factory(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<GestureBlocker> blockerProvider) {
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.coordinatesEnterDialogProvider = coordinatesEnterDialogProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.blockerProvider = blockerProvider;
  }

  @Override
  public FieldMergeState get() {
    // The object returned by newInstance has its dependency fields still unset until the calls
    // below run. Code that calls newInstance directly must inject them itself.
    FieldMergeState instance = newInstance();
    // The order mirrors FieldMergeState_MembersInjector.injectMembers, so the factory path and the
    // injector path leave the object in the same state.
    FieldMergeState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    FieldMergeState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    FieldMergeState_MembersInjector.injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    FieldMergeState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    FieldMergeState_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    FieldMergeState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    FieldMergeState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    FieldMergeState_MembersInjector.injectBlocker(instance, blockerProvider.get());
    // Each get call yields a new FieldMergeState and calls each of the eight providers' get once.
    // Any sharing between results comes only from provider scoping.
    return instance;
  }

  /**
   * Only forwards the providers, in the same order, to the constructor. Nothing checks for null,
   * so a missing provider surfaces only when get calls it.
   */
  public static FieldMergeState_Factory create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new FieldMergeState_Factory(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, preferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider, blockerProvider);
  }

  /**
   * Kept separate from get so callers can build an uninjected instance, as the no-argument
   * constructor is all it uses.
   */
  public static FieldMergeState newInstance() {
    return new FieldMergeState();
  }
}
