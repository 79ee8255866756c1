/*
 * Supplies a FamSynchronizer that pairs an Account with a Synchronizer. get() resolves the Account
 * first and the Synchronizer second, then passes them to the static provideFamSynchronizer. That
 * method calls ApplicationModule.INSTANCE and throws NullPointerException if the module returns
 * null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;

public final class ApplicationModule_ProvideFamSynchronizerFactory implements Factory<FamSynchronizer> {
  private final Provider<Account> accountProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  public ApplicationModule_ProvideFamSynchronizerFactory(Provider<Account> accountProvider,
      Provider<Synchronizer> synchronizerProvider) {
    this.accountProvider = accountProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public FamSynchronizer get() {
    // Both providers are queried on every call, so each result is built from the values they
    // return at that moment.
    return provideFamSynchronizer(accountProvider.get(), synchronizerProvider.get());
  }

  public static ApplicationModule_ProvideFamSynchronizerFactory create(
      Provider<Account> accountProvider, Provider<Synchronizer> synchronizerProvider) {
    // Only wraps the providers; nothing is resolved yet.
    return new ApplicationModule_ProvideFamSynchronizerFactory(accountProvider, synchronizerProvider);
  }

  public static FamSynchronizer provideFamSynchronizer(Account account,
      Synchronizer synchronizer) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideFamSynchronizer(account, synchronizer));
  }
}
