/*
 * Fills the eight dependency fields of an existing FieldMergeState from Dagger providers stored at
 * construction. injectMembers fetches one value per provider and passes it to a static inject
 * method that assigns the field. FieldMergeState_Factory.get also calls these static methods
 * directly right after constructing the object, so both routes set the same fields in the same
 * order.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;

public final class FieldMergeState_MembersInjector implements MembersInjector<FieldMergeState> {
  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  /**
   * Last of the eight providers. The constructor, create and injectMembers all list them in the
   * same order.
   */
  private final Provider<GestureBlocker> blockerProvider;

  public FieldMergeState_MembersInjector(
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

  /**
   * Only forwards to the constructor. A null provider is accepted here and fails only when
   * injectMembers calls get on it.
   */
  public static MembersInjector<FieldMergeState> create(
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<CoordinatesEnterDialog> coordinatesEnterDialogProvider,
      Provider<YesNoDialog> noLocationDialogProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<GestureBlocker> blockerProvider) {
    return new FieldMergeState_MembersInjector(mCameraManagerProvider, mLocationProvider, coordinatesEnterDialogProvider, noLocationDialogProvider, preferenceManagerProvider, mZoomHoldManagerProvider, mUIAnalyticsProvider, blockerProvider);
  }

  /**
   * Requires a non-null instance, since each setter writes to it directly. A provider that throws
   * partway through leaves the earlier fields assigned and the later ones untouched.
   */
  @Override
  public void injectMembers(FieldMergeState instance) {
    // Each call fetches fresh values, so injecting two objects with one injector gives them shared
    // dependencies only where a provider returns the same instance.
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectCoordinatesEnterDialog(instance, coordinatesEnterDialogProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectBlocker(instance, blockerProvider.get());
  }

  /**
   * Public and static so FieldMergeState_Factory can set this field right after the no-argument
   * constructor without building an injector. The direct write compiles only because the field is
   * not private and the class is in the same package.
   */
  public static void injectMCameraManager(FieldMergeState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMLocationProvider(FieldMergeState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectCoordinatesEnterDialog(FieldMergeState instance,
      CoordinatesEnterDialog coordinatesEnterDialog) {
    instance.coordinatesEnterDialog = coordinatesEnterDialog;
  }

  /**
   * No null check is done here or in the other setters; a null argument just leaves the field
   * null.
   */
  public static void injectNoLocationDialog(FieldMergeState instance,
      YesNoDialog noLocationDialog) {
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectPreferenceManager(FieldMergeState instance,
      PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMZoomHoldManager(FieldMergeState instance,
      ZoomHoldManager mZoomHoldManager) {
    instance.mZoomHoldManager = mZoomHoldManager;
  }

  public static void injectMUIAnalytics(FieldMergeState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  /**
   * Overwrites whatever the field held, so injecting the same object again replaces the blocker
   * with a new provider result.
   */
  public static void injectBlocker(FieldMergeState instance, GestureBlocker blocker) {
    instance.blocker = blocker;
  }
}
