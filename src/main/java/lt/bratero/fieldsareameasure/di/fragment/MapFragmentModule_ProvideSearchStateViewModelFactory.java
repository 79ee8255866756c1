/*
 * Builds a SearchStateViewModel from four dependencies: a PlaceSearchProviderFactory, a Places API
 * PlacesClient, an RlDbProviderLive and a ConnectionManager, each taken from its own stored
 * provider and passed to the module's provideSearchStateViewModel. The constructor only keeps the
 * providers, so neither the places client nor the database object is resolved until get() is
 * called. Each get() call fetches all four again and invokes the module method again, and any
 * exception thrown while resolving one of them reaches the caller of get().
 */
package lt.bratero.fieldsareameasure.di.fragment;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.ConnectionManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderFactory;
import lt.bratero.fieldsareameasure.viewmodel.map.state.SearchStateViewModel;

public final class MapFragmentModule_ProvideSearchStateViewModelFactory implements Factory<SearchStateViewModel> {
  private final Provider<PlaceSearchProviderFactory> placeSearchProviderFactoryProvider;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<RlDbProviderLive> rlProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public MapFragmentModule_ProvideSearchStateViewModelFactory(
      Provider<PlaceSearchProviderFactory> placeSearchProviderFactoryProvider,
      Provider<PlacesClient> placesClientProvider, Provider<RlDbProviderLive> rlProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.placeSearchProviderFactoryProvider = placeSearchProviderFactoryProvider;
    this.placesClientProvider = placesClientProvider;
    this.rlProvider = rlProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public SearchStateViewModel get() {
    // Providers are queried in parameter order: search provider factory, places client, database,
    // connection manager.
    return provideSearchStateViewModel(placeSearchProviderFactoryProvider.get(), placesClientProvider.get(), rlProvider.get(), connectionManagerProvider.get());
  }

  public static MapFragmentModule_ProvideSearchStateViewModelFactory create(
      Provider<PlaceSearchProviderFactory> placeSearchProviderFactoryProvider,
      Provider<PlacesClient> placesClientProvider, Provider<RlDbProviderLive> rlProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new MapFragmentModule_ProvideSearchStateViewModelFactory(placeSearchProviderFactoryProvider, placesClientProvider, rlProvider, connectionManagerProvider);
  }

  /**
   * Static entry for callers that already have all four objects and want to skip the provider
   * lookups.
   */
  public static SearchStateViewModel provideSearchStateViewModel(
      PlaceSearchProviderFactory placeSearchProviderFactory, PlacesClient placesClient,
      RlDbProviderLive rl, ConnectionManager connectionManager) {
    // A null result from the module is rejected with a NullPointerException here instead of
    // reaching the view-model consumer.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideSearchStateViewModel(placeSearchProviderFactory, placesClient, rl, connectionManager));
  }
}
