/*
 * Supplies an AccountUpdater, the widest consumer in this package. It combines an Account with
 * three services: an AuthorizedUserApi, a FamUserService and a FamBillingService. Three of these
 * inputs are produced by sibling factories here, so requesting an updater pulls in those factories
 * as well. get() resolves all four providers and delegates to the static method. The static method
 * calls ApiModule.INSTANCE and insists on a non-null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.api.AuthorizedUserApi;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.login.AccountUpdater;

public final class ApiModule_ProvidesAccountUpdaterFactory implements Factory<AccountUpdater> {
  /**
   * Each of the four fields holds a Provider, so no dependency is built until get() runs.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AuthorizedUserApi> authorizedUserApiProvider;

  /**
   * Despite the generic name, this provider yields the FamUserService, which is passed as the
   * third module argument.
   */
  private final Provider<FamUserService> apiProvider;

  private final Provider<FamBillingService> billingServiceProvider;

  public ApiModule_ProvidesAccountUpdaterFactory(Provider<Account> accountProvider,
      Provider<AuthorizedUserApi> authorizedUserApiProvider,
      Provider<FamUserService> apiProvider, Provider<FamBillingService> billingServiceProvider) {
    this.accountProvider = accountProvider;
    this.authorizedUserApiProvider = authorizedUserApiProvider;
    this.apiProvider = apiProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  @Override
  public AccountUpdater get() {
    // The providers are resolved left to right in the order account, authorizedUserApi, api,
    // billingService. A failure in any of them stops the later ones from being called. Each get()
    // repeats all four lookups and the module call.
    return providesAccountUpdater(accountProvider.get(), authorizedUserApiProvider.get(), apiProvider.get(), billingServiceProvider.get());
  }

  public static ApiModule_ProvidesAccountUpdaterFactory create(Provider<Account> accountProvider,
      Provider<AuthorizedUserApi> authorizedUserApiProvider,
      Provider<FamUserService> apiProvider, Provider<FamBillingService> billingServiceProvider) {
    return new ApiModule_ProvidesAccountUpdaterFactory(accountProvider, authorizedUserApiProvider, apiProvider, billingServiceProvider);
  }

  public static AccountUpdater providesAccountUpdater(Account account,
      AuthorizedUserApi authorizedUserApi, FamUserService api, FamBillingService billingService) {
    // Throws a NullPointerException if the module returns null, so callers always receive an
    // updater or an exception.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAccountUpdater(account, authorizedUserApi, api, billingService));
  }
}
