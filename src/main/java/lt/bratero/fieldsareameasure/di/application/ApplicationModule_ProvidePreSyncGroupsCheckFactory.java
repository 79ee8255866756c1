/*
 * Supplies a PreSyncGroupsCheck built from an RlDbProviderLive, a SynchronizationDatabase and a
 * SyncActionHandler. Only the providers are stored, and get() resolves all three in declaration
 * order before delegating to ApplicationModule.INSTANCE through the static method. The
 * SyncActionHandler type is the one that ApplicationModule_ProvideSyncActionHandlerFactory in this
 * package supplies, and that factory also takes a SynchronizationDatabase as input.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.SyncActionHandler;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.synchro.PreSyncGroupsCheck;

public final class ApplicationModule_ProvidePreSyncGroupsCheckFactory implements Factory<PreSyncGroupsCheck> {
  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<SynchronizationDatabase> synchronizationDatabaseProvider;

  private final Provider<SyncActionHandler> syncActionHandlerProvider;

  public ApplicationModule_ProvidePreSyncGroupsCheckFactory(
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider,
      Provider<SyncActionHandler> syncActionHandlerProvider) {
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.synchronizationDatabaseProvider = synchronizationDatabaseProvider;
    this.syncActionHandlerProvider = syncActionHandlerProvider;
  }

  @Override
  public PreSyncGroupsCheck get() {
    // Each call resolves all three providers again, database object first and handler last, and
    // nothing is cached between calls.
    return providePreSyncGroupsCheck(rlDbProviderLiveProvider.get(), synchronizationDatabaseProvider.get(), syncActionHandlerProvider.get());
  }

  public static ApplicationModule_ProvidePreSyncGroupsCheckFactory create(
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider,
      Provider<SyncActionHandler> syncActionHandlerProvider) {
    return new ApplicationModule_ProvidePreSyncGroupsCheckFactory(rlDbProviderLiveProvider, synchronizationDatabaseProvider, syncActionHandlerProvider);
  }

  /**
   * Despite its name, the first parameter is an already resolved RlDbProviderLive, not a Provider.
   * The method is usable by any code holding the three objects, and it throws NullPointerException
   * if the module returns null.
   */
  public static PreSyncGroupsCheck providePreSyncGroupsCheck(
      RlDbProviderLive rlDbProviderLiveProvider, SynchronizationDatabase synchronizationDatabase,
      SyncActionHandler syncActionHandler) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePreSyncGroupsCheck(rlDbProviderLiveProvider, synchronizationDatabase, syncActionHandler));
  }
}
