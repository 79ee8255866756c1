/*
 * Creates the SyncRequestExecutor from the app's Configs and a LoginApiRetrofitFactory, both
 * resolved through providers when get() runs. The static method forwards them to
 * ApplicationModule.INSTANCE and rejects a null result with NullPointerException, so callers never
 * receive null from this factory.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.synchro.SyncRequestExecutor;

public final class ApplicationModule_ProvideSyncRequestExecutorFactory implements Factory<SyncRequestExecutor> {
  private final Provider<Configs> configsProvider;

  private final Provider<LoginApiRetrofitFactory> retrofitFactoryProvider;

  public ApplicationModule_ProvideSyncRequestExecutorFactory(Provider<Configs> configsProvider,
      Provider<LoginApiRetrofitFactory> retrofitFactoryProvider) {
    this.configsProvider = configsProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public SyncRequestExecutor get() {
    // Configs is obtained before the Retrofit factory, matching the module method's parameter
    // order, and neither value is held between calls.
    return provideSyncRequestExecutor(configsProvider.get(), retrofitFactoryProvider.get());
  }

  public static ApplicationModule_ProvideSyncRequestExecutorFactory create(
      Provider<Configs> configsProvider, Provider<LoginApiRetrofitFactory> retrofitFactoryProvider) {
    return new ApplicationModule_ProvideSyncRequestExecutorFactory(configsProvider, retrofitFactoryProvider);
  }

  public static SyncRequestExecutor provideSyncRequestExecutor(Configs configs,
      LoginApiRetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSyncRequestExecutor(configs, retrofitFactory));
  }
}
