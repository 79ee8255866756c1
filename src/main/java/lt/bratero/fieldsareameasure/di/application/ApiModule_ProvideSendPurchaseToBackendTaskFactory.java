/*
 * Supplies a SendPurchaseToBackendTask that needs a FamBillingService and a
 * LoginApiRetrofitFactory. The billing service normally comes from another factory in this
 * package, so requesting this task also triggers building that service. get() resolves both
 * providers and hands the values to the static method, which calls ApiModule.INSTANCE and rejects
 * null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService;
import lt.bratero.fieldsareameasure.core.billing.SendPurchaseToBackendTask;

public final class ApiModule_ProvideSendPurchaseToBackendTaskFactory implements Factory<SendPurchaseToBackendTask> {
  /**
   * A provider rather than an instance, so the billing service is built only when a task is
   * requested.
   */
  private final Provider<FamBillingService> mFamBillingServiceProvider;

  private final Provider<LoginApiRetrofitFactory> mLoginApiRetrofitFactoryProvider;

  public ApiModule_ProvideSendPurchaseToBackendTaskFactory(
      Provider<FamBillingService> mFamBillingServiceProvider,
      Provider<LoginApiRetrofitFactory> mLoginApiRetrofitFactoryProvider) {
    this.mFamBillingServiceProvider = mFamBillingServiceProvider;
    this.mLoginApiRetrofitFactoryProvider = mLoginApiRetrofitFactoryProvider;
  }

  @Override
  public SendPurchaseToBackendTask get() {
    // The billing service is resolved before the retrofit factory, following Java's left-to-right
    // argument order. Every call repeats both lookups and the module call.
    return provideSendPurchaseToBackendTask(mFamBillingServiceProvider.get(), mLoginApiRetrofitFactoryProvider.get());
  }

  public static ApiModule_ProvideSendPurchaseToBackendTaskFactory create(
      Provider<FamBillingService> mFamBillingServiceProvider,
      Provider<LoginApiRetrofitFactory> mLoginApiRetrofitFactoryProvider) {
    return new ApiModule_ProvideSendPurchaseToBackendTaskFactory(mFamBillingServiceProvider, mLoginApiRetrofitFactoryProvider);
  }

  public static SendPurchaseToBackendTask provideSendPurchaseToBackendTask(
      FamBillingService mFamBillingService, LoginApiRetrofitFactory mLoginApiRetrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSendPurchaseToBackendTask(mFamBillingService, mLoginApiRetrofitFactory));
  }
}
