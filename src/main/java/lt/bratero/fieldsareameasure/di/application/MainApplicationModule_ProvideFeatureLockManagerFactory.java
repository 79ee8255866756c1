/*
 * Builds a FeatureLockManager from a ConnectionManager, an Account and a BillingManager. The three
 * providers are stored at construction, and get() resolves them only when a manager is requested.
 * It then passes the resolved objects to the module's provideFeatureLockManager and rejects a null
 * result. Each create() call returns a new factory around the providers it is given.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.core.ConnectionManager;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.login.Account;

public final class MainApplicationModule_ProvideFeatureLockManagerFactory implements Factory<FeatureLockManager> {
  /**
   * Read on every get() rather than at construction, so the providers may be wired before their
   * targets can be built.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public MainApplicationModule_ProvideFeatureLockManagerFactory(
      Provider<ConnectionManager> connectionManagerProvider, Provider<Account> accountProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.accountProvider = accountProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public FeatureLockManager get() {
    // Providers are resolved left to right (connection, account, billing), so any side effects of
    // building them happen in that order before the module method runs.
    return provideFeatureLockManager(connectionManagerProvider.get(), accountProvider.get(), billingManagerProvider.get());
  }

  public static MainApplicationModule_ProvideFeatureLockManagerFactory create(
      Provider<ConnectionManager> connectionManagerProvider, Provider<Account> accountProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new MainApplicationModule_ProvideFeatureLockManagerFactory(connectionManagerProvider, accountProvider, billingManagerProvider);
  }

  /**
   * Lets callers that already hold the three objects build the manager directly, without any
   * providers; get() delegates here.
   */
  public static FeatureLockManager provideFeatureLockManager(ConnectionManager connectionManager,
      Account account, BillingManager billingManager) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideFeatureLockManager(connectionManager, account, billingManager));
  }
}
