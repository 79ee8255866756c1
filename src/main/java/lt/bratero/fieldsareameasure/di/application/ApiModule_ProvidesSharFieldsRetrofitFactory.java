/*
 * Supplies a Retrofit instance configured from Configs and a CoordinatesAdapter for LatLng values.
 * get() resolves both providers in argument order and forwards them to the static
 * providesSharFieldsRetrofit. That method calls ApiModule.INSTANCE and rejects a null result with
 * a NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter;
import lt.bratero.fieldsareameasure.Configs;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSharFieldsRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Configs> configsProvider;

  /**
   * Typed to LatLng, so only an adapter bound for that coordinate type can be injected here.
   */
  private final Provider<CoordinatesAdapter<LatLng>> coordinatesAdapterProvider;

  public ApiModule_ProvidesSharFieldsRetrofitFactory(Provider<Configs> configsProvider,
      Provider<CoordinatesAdapter<LatLng>> coordinatesAdapterProvider) {
    this.configsProvider = configsProvider;
    this.coordinatesAdapterProvider = coordinatesAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Builds a new result on each call, since no Retrofit is kept inside this factory.
    return providesSharFieldsRetrofit(configsProvider.get(), coordinatesAdapterProvider.get());
  }

  public static ApiModule_ProvidesSharFieldsRetrofitFactory create(
      Provider<Configs> configsProvider,
      Provider<CoordinatesAdapter<LatLng>> coordinatesAdapterProvider) {
    return new ApiModule_ProvidesSharFieldsRetrofitFactory(configsProvider, coordinatesAdapterProvider);
  }

  public static Retrofit providesSharFieldsRetrofit(Configs configs,
      CoordinatesAdapter<LatLng> coordinatesAdapter) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesSharFieldsRetrofit(configs, coordinatesAdapter));
  }
}
