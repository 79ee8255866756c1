/*
 * Supplies a PictureUploadApi built from a Configs and a LoginApiRetrofitFactory. The two
 * providers are stored at construction and queried only inside get(). The static method forwards
 * the resolved values to ApiModule.INSTANCE and verifies that the result is not null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.synchro.PictureUploadApi;

public final class ApiModule_ProvidePictureUploadApiFactory implements Factory<PictureUploadApi> {
  private final Provider<Configs> configsProvider;

  private final Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider;

  public ApiModule_ProvidePictureUploadApiFactory(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    this.configsProvider = configsProvider;
    this.apiRetrofitFactoryProvider = apiRetrofitFactoryProvider;
  }

  @Override
  public PictureUploadApi get() {
    // Arguments are evaluated left to right: Configs first, then the retrofit factory. Each call
    // asks the module for a new result.
    return providePictureUploadApi(configsProvider.get(), apiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvidePictureUploadApiFactory create(
      Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> apiRetrofitFactoryProvider) {
    return new ApiModule_ProvidePictureUploadApiFactory(configsProvider, apiRetrofitFactoryProvider);
  }

  public static PictureUploadApi providePictureUploadApi(Configs configs,
      LoginApiRetrofitFactory apiRetrofitFactory) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePictureUploadApi(configs, apiRetrofitFactory));
  }
}
