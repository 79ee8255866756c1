/*
 * Supplies a ShareApi built from a Retrofit instance taken from a provider. get() resolves the
 * Retrofit and delegates to the static method. The static method calls ApiModule.INSTANCE and
 * enforces a non-null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.shape_import_android.api.ShareApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideShareApiFactory implements Factory<ShareApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideShareApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShareApi get() {
    // The Retrofit provider is queried each time, and nothing is stored between calls.
    return provideShareApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideShareApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideShareApiFactory(retrofitProvider);
  }

  public static ShareApi provideShareApi(Retrofit retrofit) {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideShareApi(retrofit));
  }
}
