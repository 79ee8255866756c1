/*
 * Supplies AppHooks from an Account and a FeatureLockManager. get() resolves both providers in
 * argument order and passes them to the static provideAppHooks. That method delegates to
 * ApplicationModule.INSTANCE and turns a null result into a NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.utils.AppHooks;

public final class ApplicationModule_ProvideAppHooksFactory implements Factory<AppHooks> {
  /**
   * Queried on each get(), so the Account passed on is whatever this provider returns at that
   * moment.
   */
  private final Provider<Account> accountProvider;

  private final Provider<FeatureLockManager> featureLockManagerProvider;

  public ApplicationModule_ProvideAppHooksFactory(Provider<Account> accountProvider,
      Provider<FeatureLockManager> featureLockManagerProvider) {
    this.accountProvider = accountProvider;
    this.featureLockManagerProvider = featureLockManagerProvider;
  }

  @Override
  public AppHooks get() {
    return provideAppHooks(accountProvider.get(), featureLockManagerProvider.get());
  }

  public static ApplicationModule_ProvideAppHooksFactory create(Provider<Account> accountProvider,
      Provider<FeatureLockManager> featureLockManagerProvider) {
    return new ApplicationModule_ProvideAppHooksFactory(accountProvider, featureLockManagerProvider);
  }

  /**
   * Usable without a factory instance when both arguments are already resolved.
   */
  public static AppHooks provideAppHooks(Account account, FeatureLockManager featureLockManager) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppHooks(account, featureLockManager));
  }
}
