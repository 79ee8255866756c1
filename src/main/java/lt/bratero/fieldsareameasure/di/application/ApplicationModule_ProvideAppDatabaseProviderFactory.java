/*
 * Supplies an AppDatabaseProvider that combines a Database with a SyncActionHandler. get()
 * resolves the Database first and the handler second, then passes both to the static
 * provideAppDatabaseProvider. That method calls ApplicationModule.INSTANCE and throws
 * NullPointerException on a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.SyncActionHandler;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.synchro.AppDatabaseProvider;

public final class ApplicationModule_ProvideAppDatabaseProviderFactory implements Factory<AppDatabaseProvider> {
  /**
   * A Provider of Database, not the AppDatabaseProvider this factory returns.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<SyncActionHandler> syncActionHandlerProvider;

  public ApplicationModule_ProvideAppDatabaseProviderFactory(Provider<Database> databaseProvider,
      Provider<SyncActionHandler> syncActionHandlerProvider) {
    this.databaseProvider = databaseProvider;
    this.syncActionHandlerProvider = syncActionHandlerProvider;
  }

  @Override
  public AppDatabaseProvider get() {
    // Nothing is cached here: each call asks the module again, so two calls yield two objects
    // unless the module itself returns a shared one.
    return provideAppDatabaseProvider(databaseProvider.get(), syncActionHandlerProvider.get());
  }

  public static ApplicationModule_ProvideAppDatabaseProviderFactory create(
      Provider<Database> databaseProvider, Provider<SyncActionHandler> syncActionHandlerProvider) {
    return new ApplicationModule_ProvideAppDatabaseProviderFactory(databaseProvider, syncActionHandlerProvider);
  }

  public static AppDatabaseProvider provideAppDatabaseProvider(Database database,
      SyncActionHandler syncActionHandler) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppDatabaseProvider(database, syncActionHandler));
  }
}
