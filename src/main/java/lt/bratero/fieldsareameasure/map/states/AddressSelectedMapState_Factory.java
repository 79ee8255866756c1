/*
 * Creates AddressSelectedMapState objects with eleven dependencies filled in. get calls the
 * no-argument constructor and then sets each dependency through the static setters of
 * AddressSelectedMapState_MembersInjector. These are the view model, layers list, camera manager,
 * location provider, configs, three dialogs, UI analytics, preferences manager and zoom hold
 * manager. Every get asks every provider again, so each new state gets fresh or shared objects as
 * those providers decide.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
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

public final class AddressSelectedMapState_Factory implements Factory<AddressSelectedMapState> {
  private final Provider<IdleStateViewModel> mViewModelProvider;

  private final Provider<MapLayersListProvider> layersListProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  /**
   * Despite its name this field is a Provider of AppLocationProvider; it feeds the state's
   * mLocationProvider field.
   */
  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  /**
   * navigateWarning and noLocationDialog share the type YesNoDialog and are told apart only by
   * position: navigateWarning is the seventh constructor argument, noLocationDialog the eighth.
   */
  private final Provider<YesNoDialog> navigateWarningProvider;

  private final Provider<YesNoDialog> noLocationDialogProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<ZoomHoldManager> mZoomHoldManagerProvider;

  /**
   * Eleven providers in a fixed order. Types catch most mix-ups, but swapping the two YesNoDialog
   * arguments still compiles and would wire each dialog into the other's field.
   */
  public AddressSelectedMapState_Factory(Provider<IdleStateViewModel> mViewModelProvider,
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

  @Override
  public AddressSelectedMapState get() {
    // From construction until the last setter below, the state's fields are only partly set, so
    // nothing should read them before get returns.
    AddressSelectedMapState instance = newInstance();
    AddressSelectedMapState_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    AddressSelectedMapState_MembersInjector.injectLayersListProvider(instance, layersListProvider.get());
    AddressSelectedMapState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    AddressSelectedMapState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    AddressSelectedMapState_MembersInjector.injectConfigs(instance, configsProvider.get());
    AddressSelectedMapState_MembersInjector.injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
    // Uses navigateWarningProvider for navigateWarning; the next line uses the other YesNoDialog
    // provider for noLocationDialog.
    AddressSelectedMapState_MembersInjector.injectNavigateWarning(instance, navigateWarningProvider.get());
    AddressSelectedMapState_MembersInjector.injectNoLocationDialog(instance, noLocationDialogProvider.get());
    AddressSelectedMapState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    AddressSelectedMapState_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    // All eleven setters run in declaration order. If a provider throws part way, the instance is
    // abandoned with only the earlier fields set.
    AddressSelectedMapState_MembersInjector.injectMZoomHoldManager(instance, mZoomHoldManagerProvider.get());
    return instance;
  }

  public static AddressSelectedMapState_Factory create(
      Provider<IdleStateViewModel> mViewModelProvider,
      Provider<MapLayersListProvider> layersListProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider, Provider<Configs> configsProvider,
      Provider<MessageDialog> mShapeHelpDialogProvider,
      Provider<YesNoDialog> navigateWarningProvider,
      Provider<YesNoDialog> noLocationDialogProvider, Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ZoomHoldManager> mZoomHoldManagerProvider) {
    // Passes the providers through in constructor order, so the same positional rule for the two
    // YesNoDialog providers applies here.
    return new AddressSelectedMapState_Factory(mViewModelProvider, layersListProvider, mCameraManagerProvider, mLocationProvider, configsProvider, mShapeHelpDialogProvider, navigateWarningProvider, noLocationDialogProvider, mUIAnalyticsProvider, mPreferencesManagerProvider, mZoomHoldManagerProvider);
  }

  public static AddressSelectedMapState newInstance() {
    // Returns a state with no dependencies set. get uses this, and callers who inject later can
    // too.
    return new AddressSelectedMapState();
  }
}
