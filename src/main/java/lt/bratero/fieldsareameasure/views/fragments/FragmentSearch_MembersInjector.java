/*
 * Fills three fields of a FragmentSearch: a location provider, a live database provider and a
 * place-search provider factory. Each field has its own Provider, kept from construction.
 * injectMembers asks each Provider for a value and passes it to a static setter. Callers can also
 * use those setters directly with a value they already have.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderFactory;

public final class FragmentSearch_MembersInjector implements MembersInjector<FragmentSearch> {
  private final Provider<AppLocationProvider> mAppLocationProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<PlaceSearchProviderFactory> mPlaceSearchProviderFactoryProvider;

  /**
   * All three providers are stored as given and read only in injectMembers, so none of them is
   * called during construction.
   */
  public FragmentSearch_MembersInjector(Provider<AppLocationProvider> mAppLocationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<PlaceSearchProviderFactory> mPlaceSearchProviderFactoryProvider) {
    this.mAppLocationProvider = mAppLocationProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mPlaceSearchProviderFactoryProvider = mPlaceSearchProviderFactoryProvider;
  }

  public static MembersInjector<FragmentSearch> create(
      Provider<AppLocationProvider> mAppLocationProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<PlaceSearchProviderFactory> mPlaceSearchProviderFactoryProvider) {
    return new FragmentSearch_MembersInjector(mAppLocationProvider, rlDbProviderLiveProvider, mPlaceSearchProviderFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentSearch instance) {
    // Setters run in a fixed order: location, then database, then search factory. Each get happens
    // just before its own assignment, so if a provider throws, the later fields stay unset.
    injectMAppLocationProvider(instance, mAppLocationProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMPlaceSearchProviderFactory(instance, mPlaceSearchProviderFactoryProvider.get());
  }

  public static void injectMAppLocationProvider(FragmentSearch instance,
      AppLocationProvider mAppLocationProvider) {
    instance.mAppLocationProvider = mAppLocationProvider;
  }

  public static void injectRlDbProviderLive(FragmentSearch instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMPlaceSearchProviderFactory(FragmentSearch instance,
      PlaceSearchProviderFactory mPlaceSearchProviderFactory) {
    instance.mPlaceSearchProviderFactory = mPlaceSearchProviderFactory;
  }
}
