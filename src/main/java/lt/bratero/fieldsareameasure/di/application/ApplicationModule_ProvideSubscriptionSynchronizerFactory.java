/*
 * Builds the SubscriptionSynchronizer from five inputs: the Account, a BillingManager, an
 * AccountUpdater, a ConnectionManager and the FamBillingService. The five providers are captured
 * at construction and resolved only when get() runs. They are then passed in a fixed order to the
 * static method, which delegates to ApplicationModule.INSTANCE and throws NullPointerException on
 * a null result. Because get() queries every provider each time, the synchronizer receives
 * whatever Account the account provider yields at that moment, not a value fixed when the factory
 * was made.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService;
import lt.bratero.fieldsareameasure.core.ConnectionManager;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;

public final class ApplicationModule_ProvideSubscriptionSynchronizerFactory implements Factory<SubscriptionSynchronizer> {
  private final Provider<Account> accountProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<FamBillingService> famBillingServiceProvider;

  public ApplicationModule_ProvideSubscriptionSynchronizerFactory(Provider<Account> accountProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FamBillingService> famBillingServiceProvider) {
    this.accountProvider = accountProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.famBillingServiceProvider = famBillingServiceProvider;
  }

  @Override
  public SubscriptionSynchronizer get() {
    // Providers are queried left to right, so the account is fetched first and famBillingService
    // last. If one throws, the ones after it are not called and no synchronizer is built.
    return provideSubscriptionSynchronizer(accountProvider.get(), billingManagerProvider.get(), accountUpdaterProvider.get(), connectionManagerProvider.get(), famBillingServiceProvider.get());
  }

  public static ApplicationModule_ProvideSubscriptionSynchronizerFactory create(
      Provider<Account> accountProvider, Provider<BillingManager> billingManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FamBillingService> famBillingServiceProvider) {
    return new ApplicationModule_ProvideSubscriptionSynchronizerFactory(accountProvider, billingManagerProvider, accountUpdaterProvider, connectionManagerProvider, famBillingServiceProvider);
  }

  /**
   * Takes already resolved objects, so code that holds all five can bypass the providers. The null
   * check still applies to what the module returns.
   */
  public static SubscriptionSynchronizer provideSubscriptionSynchronizer(Account account,
      BillingManager billingManager, AccountUpdater accountUpdater,
      ConnectionManager connectionManager, FamBillingService famBillingService) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSubscriptionSynchronizer(account, billingManager, accountUpdater, connectionManager, famBillingService));
  }
}
