/*
 * Supplies the SyncActionHandler built from a SynchronizationDatabase, a LogcatLogger and a
 * CollectionsConfigs. get() pulls each input from its provider and hands them to the static
 * method, which calls ApplicationModule.INSTANCE and turns a null into NullPointerException.
 * LogcatLogger is the type that ApplicationModule_ProvideLogcatLoggerFactory supplies.
 * SyncActionHandler in turn is an input of ApplicationModule_ProvidePreSyncGroupsCheckFactory.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.SyncActionHandler;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.logs.LogcatLogger;

public final class ApplicationModule_ProvideSyncActionHandlerFactory implements Factory<SyncActionHandler> {
  private final Provider<SynchronizationDatabase> synchronizationDatabaseProvider;

  private final Provider<LogcatLogger> loggerProvider;

  private final Provider<CollectionsConfigs> collectionsConfigsProvider;

  public ApplicationModule_ProvideSyncActionHandlerFactory(
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider,
      Provider<LogcatLogger> loggerProvider,
      Provider<CollectionsConfigs> collectionsConfigsProvider) {
    this.synchronizationDatabaseProvider = synchronizationDatabaseProvider;
    this.loggerProvider = loggerProvider;
    this.collectionsConfigsProvider = collectionsConfigsProvider;
  }

  @Override
  public SyncActionHandler get() {
    // Resolution order is database, then logger, then configs. Nothing is cached, so every call
    // asks all three providers again before the module builds the handler.
    return provideSyncActionHandler(synchronizationDatabaseProvider.get(), loggerProvider.get(), collectionsConfigsProvider.get());
  }

  public static ApplicationModule_ProvideSyncActionHandlerFactory create(
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider,
      Provider<LogcatLogger> loggerProvider,
      Provider<CollectionsConfigs> collectionsConfigsProvider) {
    return new ApplicationModule_ProvideSyncActionHandlerFactory(synchronizationDatabaseProvider, loggerProvider, collectionsConfigsProvider);
  }

  public static SyncActionHandler provideSyncActionHandler(
      SynchronizationDatabase synchronizationDatabase, LogcatLogger logger,
      CollectionsConfigs collectionsConfigs) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSyncActionHandler(synchronizationDatabase, logger, collectionsConfigs));
  }
}
