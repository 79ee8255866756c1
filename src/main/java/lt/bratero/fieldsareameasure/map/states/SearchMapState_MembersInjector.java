/*
 * Sets the six dependency fields of an already created SearchMapState. The providers are stored at
 * construction and read only when injectMembers runs, which calls get() on each and passes the
 * value to one static setter per field. SearchMapState_Factory calls these same static setters
 * itself after building a new object, so a change to a setter's signature affects both paths.
 */
package lt.bratero.fieldsareameasure.map.states;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.map.adapters.SearchRecyclerAdapter;
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager;
import lt.bratero.fieldsareameasure.viewmodel.map.state.SearchStateViewModel;

/**
 * All six provider fields are final, so one injector can fill any number of SearchMapState
 * objects.
 */
public final class SearchMapState_MembersInjector implements MembersInjector<SearchMapState> {
  private final Provider<SearchStateViewModel> mViewModelProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  private final Provider<AppLocationProvider> mLocationProvider;

  /**
   * Supplies the nested AppLocationProvider.AppCustomLocationSource type, separate from
   * mLocationProvider, which supplies AppLocationProvider itself; the two fill different fields.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<SearchRecyclerAdapter> mSearchRecyclerAdapterProvider;

  public SearchMapState_MembersInjector(Provider<SearchStateViewModel> mViewModelProvider,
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

  public static MembersInjector<SearchMapState> create(
      Provider<SearchStateViewModel> mViewModelProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppLocationProvider> mLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> mLocationSourceProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<SearchRecyclerAdapter> mSearchRecyclerAdapterProvider) {
    return new SearchMapState_MembersInjector(mViewModelProvider, mCameraManagerProvider, mLocationProvider, mLocationSourceProvider, mUIAnalyticsProvider, mSearchRecyclerAdapterProvider);
  }

  /**
   * Order matches SearchMapState_Factory.get, from the view model first to the adapter last. There
   * is no null check: a null instance fails with NullPointerException in injectMViewModel after
   * mViewModelProvider.get() has already run. A provider that throws leaves all later fields
   * untouched.
   */
  @Override
  public void injectMembers(SearchMapState instance) {
    injectMViewModel(instance, mViewModelProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMLocationSource(instance, mLocationSourceProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMSearchRecyclerAdapter(instance, mSearchRecyclerAdapterProvider.get());
  }

  /**
   * Each setter writes one field directly, overwriting any earlier value and accepting null
   * without a check, so the field must be visible within this package.
   */
  public static void injectMViewModel(SearchMapState instance,
      SearchStateViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMCameraManager(SearchMapState instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  public static void injectMLocationProvider(SearchMapState instance,
      AppLocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  /**
   * Sets mLocationSource, not mLocationProvider; the names are close but the types differ.
   */
  public static void injectMLocationSource(SearchMapState instance,
      AppLocationProvider.AppCustomLocationSource mLocationSource) {
    instance.mLocationSource = mLocationSource;
  }

  public static void injectMUIAnalytics(SearchMapState instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMSearchRecyclerAdapter(SearchMapState instance,
      SearchRecyclerAdapter mSearchRecyclerAdapter) {
    instance.mSearchRecyclerAdapter = mSearchRecyclerAdapter;
  }
}
