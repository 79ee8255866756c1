/*
 * Builds a fully populated SearchMapState on demand. get() makes a new object through the
 * no-argument constructor, then sets its six dependency fields by calling the static setters of
 * SearchMapState_MembersInjector, in the same order that injector's injectMembers uses. The
 * factory only holds providers, so each get() call creates a separate SearchMapState and asks
 * every provider for a value again.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.map.adapters.SearchRecyclerAdapter;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.viewmodel.map.state.SearchStateViewModel;

/**
 * Dependencies are set as fields rather than passed to a constructor: newInstance takes nothing,
 * and all six values arrive afterward through the injector's setters.
 */
public final class SearchMapState_Factory implements Factory<SearchMapState> {
  private final Provider<SearchStateViewModel> mViewModelProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<SearchRecyclerAdapter> mSearchRecyclerAdapterProvider;

  public SearchMapState_Factory(Provider<SearchStateViewModel> mViewModelProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<SearchRecyclerAdapter> mSearchRecyclerAdapterProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.mLocationProvider = mLocationProvider;
    this.mLocationSourceProvider = mLocationSourceProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mSearchRecyclerAdapterProvider = mSearchRecyclerAdapterProvider;
  }

  /**
   * Every field is set before the object is returned. If a provider's get() throws, the partly
   * filled local instance is dropped and never reaches the caller.
   */
  @Override
  public SearchMapState get() {
    SearchMapState instance = newInstance();
    SearchMapState_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    SearchMapState_MembersInjector.injectMCameraManager(instance, mCameraManagerProvider.get());
    SearchMapState_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    SearchMapState_MembersInjector.injectMLocationSource(instance, mLocationSourceProvider.get());
    SearchMapState_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    SearchMapState_MembersInjector.injectMSearchRecyclerAdapter(instance, mSearchRecyclerAdapterProvider.get());
    return instance;
  }

  public static SearchMapState_Factory create(
      Provider<SearchStateViewModel> mViewModelProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<SearchRecyclerAdapter> mSearchRecyclerAdapterProvider) {
    return new SearchMapState_Factory(mViewModelProvider, mCameraManagerProvider, mLocationProvider, mLocationSourceProvider, mUIAnalyticsProvider, mSearchRecyclerAdapterProvider);
  }

  /**
   * Static, so callers can get a bare SearchMapState; its six dependency fields stay unset until
   * the inject methods are applied to it.
   */
  public static SearchMapState newInstance() {
    return new SearchMapState();
  }
}
