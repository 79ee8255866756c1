/*
 * Supplies a WMSCapabilitiesManager that needs three inputs: an Android Context, the Configs, and
 * an RlDbProviderLive. The constructor only keeps the three providers. get() resolves them in
 * declaration order and passes them to the static method. The static method calls
 * ApiModule.INSTANCE and checks the result for null.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.data.WMSCapabilitiesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;

public final class ApiModule_ProvideWMSCapabilitiesManagerFactory implements Factory<WMSCapabilitiesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Configs> configsProvider;

  /**
   * Like the other two fields, this is resolved lazily in get(), never during construction.
   */
  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  public ApiModule_ProvideWMSCapabilitiesManagerFactory(Provider<Context> contextProvider,
      Provider<Configs> configsProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    this.contextProvider = contextProvider;
    this.configsProvider = configsProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
  }

  @Override
  public WMSCapabilitiesManager get() {
    // Java evaluates these three calls left to right: Context, then Configs, then
    // RlDbProviderLive. An exception from an earlier provider prevents the later ones from being
    // asked. The module is invoked again on every call.
    return provideWMSCapabilitiesManager(contextProvider.get(), configsProvider.get(), rlDbProviderLiveProvider.get());
  }

  public static ApiModule_ProvideWMSCapabilitiesManagerFactory create(
      Provider<Context> contextProvider, Provider<Configs> configsProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    return new ApiModule_ProvideWMSCapabilitiesManagerFactory(contextProvider, configsProvider, rlDbProviderLiveProvider);
  }

  public static WMSCapabilitiesManager provideWMSCapabilitiesManager(Context context,
      Configs configs, RlDbProviderLive rlDbProviderLive) {
    // The argument order matches the module method's parameters. A null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWMSCapabilitiesManager(context, configs, rlDbProviderLive));
  }
}
