/*
 * Supplies the app Database from a Context and the SynchronizationDatabase by delegating to
 * DatabaseModule.INSTANCE.provideDatabase, and rejects a null result with a NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.bratero.fieldsareameasure.db.Database;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get(), so any failure in building the SynchronizationDatabase surfaces here
   * before the module is called.
   */
  private final Provider<SynchronizationDatabase> synchronizationDatabaseProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider,
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.synchronizationDatabaseProvider = synchronizationDatabaseProvider;
  }

  /**
   * Calls the Context provider first, then the SynchronizationDatabase provider, then the module;
   * each repeated call builds the Database again.
   */
  @Override
  public Database get() {
    return provideDatabase(contextProvider.get(), synchronizationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider,
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, synchronizationDatabaseProvider);
  }

  /**
   * Direct entry for resolved values; a null Database from the module never reaches the caller.
   */
  public static Database provideDatabase(Context context,
      SynchronizationDatabase synchronizationDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context, synchronizationDatabase));
  }
}
