/*
 * Sets the eleven injected fields of an AddressSelectedMapState that already exists. injectMembers
 * reads each held provider once and passes the value to a static setter.
 * AddressSelectedMapState_Factory calls the same setters right after construction, so a state
 * built by the factory and one injected here end up filled in the same way. Setters write the
 * fields directly, so none of those fields may be private, and each setter can be called on its
 * own to replace a single dependency.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.MessageDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider;
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel;

public final class AddressSelectedMapState_MembersInjector implements MembersInjector<AddressSelectedMapState> {
  private final Provider<IdleStateViewModel> mViewModelProvider;

  private final Provider<MapLayersListProvider> layersListProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  /**
   * This provider and noLocationDialogProvider have the same type; only their positions in the
   * constructor and in create keep them apart.
   */
  private final Provider<YesNoDialog> navigateWarningProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  /**
   * The argument order mirrors AddressSelectedMapState_Factory. Both YesNoDialog arguments must
   * stay in seventh and eighth place, or the dialogs end up in each other's fields with no compile
   * error.
   */
  public AddressSelectedMapState_MembersInjector(
      Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> navigateWarningProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.layersListProvider = layersListProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.configsProvider = configsProvider;
    this.mShapeHelpDialogProvider = mShapeHelpDialogProvider;
    this.navigateWarningProvider = navigateWarningProvider;
    this.noLocationDialogProvider = noLocationDialogProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mZoomHoldManagerProvider = mZoomHoldManagerProvider;
  }

  public static MembersInjector<AddressSelectedMapState> create(
      Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> navigateWarningProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider) {
    // Same wiring as the constructor, returned as the MembersInjector interface.
    return new AddressSelectedMapState_MembersInjector(mViewModelProvider, layersListProvider, mCameraManagerProvider, mLocationProvider, configsProvider, mShapeHelpDialogProvider, navigateWarningProvider, noLocationDialogProvider, mUIAnalyticsProvider, mPreferencesManagerProvider, mZoomHoldManagerProvider);
  }

  @Override
  public void injectMembers(AddressSelectedMapState instance) {
    // Each provider's get runs just before its own assignment. Injecting an instance twice
    // replaces every field with whatever the providers return then.
    injectMViewModel(instance, mViewModelProvider.get());
    injectLayersListProvider(instance, layersListProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectConfigs(instance, configsProvider.get());
    injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
    // Two separate YesNoDialog objects are requested here. Whether they are distinct instances
    // depends on the two providers.
    injectNavigateWarning(instance, navigateWarningProvider.get());
    injectNoLocationDialog(instance, noLocationDialogProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
  }

  public static void injectMViewModel(AddressSelectedMapState instance,
      IdleStateViewModel mViewModel) {
    // Plain assignment without a null check. A null view model from the provider is stored and
    // only fails where the state uses it.
    instance.mViewModel = mViewModel;
  }

  public static void injectLayersListProvider(AddressSelectedMapState instance,
      MapLayersListProvider layersListProvider) {
    // Stores the layers list provider object itself, not a list taken from it.
    instance.layersListProvider = layersListProvider;
  }

  public static void injectMCameraManager(AddressSelectedMapState instance,
      CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMLocationProvider(AddressSelectedMapState instance,
      AppLocationProvider mLocationProvider) {
    // Takes an AppLocationProvider value, not a Dagger Provider, even though the field name ends
    // in Provider.
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectConfigs(AddressSelectedMapState instance, Configs configs) {
    // Replaces any Configs already set on the instance.
    instance.configs = configs;
  }

  public static void injectMShapeHelpDialog(AddressSelectedMapState instance,
      MessageDialog mShapeHelpDialog) {
    // The dialog reference is stored, so the state holds this MessageDialog until a later call
    // replaces it.
    instance.mShapeHelpDialog = mShapeHelpDialog;
  }

  public static void injectNavigateWarning(AddressSelectedMapState instance,
      YesNoDialog navigateWarning) {
    // Only sets the navigateWarning field. The other YesNoDialog field is set separately by
    // injectNoLocationDialog.
    instance.navigateWarning = navigateWarning;
  }

  public static void injectNoLocationDialog(AddressSelectedMapState instance,
      YesNoDialog noLocationDialog) {
    // The counterpart to injectNavigateWarning. Its argument must be the dialog meant for the
    // missing-location case, since types cannot tell the two apart.
    instance.noLocationDialog = noLocationDialog;
  }

  public static void injectMUIAnalytics(AddressSelectedMapState instance,
      UIAnalytics mUIAnalytics) {
    // Analytics object stored as given; the setter keeps no other reference.
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMPreferencesManager(AddressSelectedMapState instance,
      PreferencesManager mPreferencesManager) {
    // The state gets its own reference to whatever PreferencesManager the provider returned.
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMZoomHoldManager(AddressSelectedMapState instance,
      ZoomHoldManager mZoomHoldManager) {
    // Last setter in injectMembers order. After it runs, all eleven fields hold provider values.
    instance.mZoomHoldManager = mZoomHoldManager;
  }
}
