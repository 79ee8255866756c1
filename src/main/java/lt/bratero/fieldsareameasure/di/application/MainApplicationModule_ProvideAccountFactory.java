/*
 * Assembles an Account from six dependencies: Context, Database, AccountStore, ConnectionManager,
 * FamUserPrefs and Synchronizer. Each is held as a provider and resolved only when get() runs. The
 * values then go in a fixed order to the static provideAccount, which delegates to
 * MainApplicationModule.INSTANCE. The module's return value is checked for null before it reaches
 * the caller. The static method can also build an Account directly from values that are already
 * resolved, without touching the providers.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.account.AccountStore;
import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.bratero.fieldsareameasure.core.ConnectionManager;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs;
import lt.bratero.fieldsareameasure.login.Account;

public final class MainApplicationModule_ProvideAccountFactory implements Factory<Account> {
  private final Provider<Context> contextProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<FamUserPrefs> famUserPrefsProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  /**
   * All six provider types differ, so passing them in the wrong order fails to compile rather than
   * miswiring.
   */
  public MainApplicationModule_ProvideAccountFactory(
      Provider<Context> contextProvider,
      Provider<Database> databaseProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FamUserPrefs> famUserPrefsProvider,
      Provider<Synchronizer> synchronizerProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.famUserPrefsProvider = famUserPrefsProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public Account get() {
    // The six providers are resolved left to right, Context first and Synchronizer last. A
    // provider that throws stops the later ones from being queried.
    return provideAccount(
        contextProvider.get(),
        databaseProvider.get(),
        accountStoreProvider.get(),
        connectionManagerProvider.get(),
        famUserPrefsProvider.get(),
        synchronizerProvider.get());
  }

  public static MainApplicationModule_ProvideAccountFactory create(
      Provider<Context> contextProvider,
      Provider<Database> databaseProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FamUserPrefs> famUserPrefsProvider,
      Provider<Synchronizer> synchronizerProvider) {
    return new MainApplicationModule_ProvideAccountFactory(
        contextProvider,
        databaseProvider,
        accountStoreProvider,
        connectionManagerProvider,
        famUserPrefsProvider,
        synchronizerProvider);
  }

  /**
   * Takes values that are already resolved, so callers that skip get() must supply all six
   * themselves.
   */
  public static Account provideAccount(
      Context context,
      Database database,
      AccountStore accountStore,
      ConnectionManager connectionManager,
      FamUserPrefs famUserPrefs,
      Synchronizer synchronizer) {
    // checkNotNullFromProvides throws NullPointerException if provideAccount returns null.
    return Preconditions.checkNotNullFromProvides(
        MainApplicationModule.INSTANCE.provideAccount(
            context,
            database,
            accountStore,
            connectionManager,
            famUserPrefs,
            synchronizer));
  }
}
