/*
 * Assembles a Synchronizer from six collaborators: the AppDatabaseProvider, the
 * SynchronizationDatabase, LastSyncSharedPreference, a LogcatLogger, a SyncActionHandler and
 * CollectionsConfigs. The constructor only stores one provider per collaborator, and nothing is
 * resolved until get() runs. get() pulls each value and passes it to provideSynchronizer. That
 * static method forwards to ApplicationModule.INSTANCE and turns a null result into a
 * NullPointerException, so callers of get() never receive null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.SyncActionHandler;
import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.logs.LogcatLogger;
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;
import lt.bratero.fieldsareameasure.synchro.AppDatabaseProvider;

public final class ApplicationModule_ProvideSynchronizerFactory implements Factory<Synchronizer> {
  /**
   * Source of the AppDatabaseProvider, the first of the six arguments passed to the module.
   */
  private final Provider<AppDatabaseProvider> providerProvider;

  private final Provider<SynchronizationDatabase> synchronizationDatabaseProvider;

  private final Provider<LastSyncSharedPreference> lastSyncSharedPreferenceProvider;

  private final Provider<LogcatLogger> loggerProvider;

  private final Provider<SyncActionHandler> syncActionHandlerProvider;

  private final Provider<CollectionsConfigs> collectionsConfigsProvider;

  /**
   * Only stores the providers without calling them, so creating this factory has no side effects
   * and does not need the dependencies to be ready.
   */
  public ApplicationModule_ProvideSynchronizerFactory(Provider<AppDatabaseProvider> providerProvider,
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider,
      Provider<LastSyncSharedPreference> lastSyncSharedPreferenceProvider,
      Provider<LogcatLogger> loggerProvider, Provider<SyncActionHandler> syncActionHandlerProvider,
      Provider<CollectionsConfigs> collectionsConfigsProvider) {
    this.providerProvider = providerProvider;
    this.synchronizationDatabaseProvider = synchronizationDatabaseProvider;
    this.lastSyncSharedPreferenceProvider = lastSyncSharedPreferenceProvider;
    this.loggerProvider = loggerProvider;
    this.syncActionHandlerProvider = syncActionHandlerProvider;
    this.collectionsConfigsProvider = collectionsConfigsProvider;
  }

  /**
   * Resolves the six providers left to right in parameter order on every call and keeps nothing,
   * so repeated calls build separate Synchronizer instances unless the module returns a shared
   * one.
   */
  @Override
  public Synchronizer get() {
    return provideSynchronizer(providerProvider.get(), synchronizationDatabaseProvider.get(), lastSyncSharedPreferenceProvider.get(), loggerProvider.get(), syncActionHandlerProvider.get(), collectionsConfigsProvider.get());
  }

  public static ApplicationModule_ProvideSynchronizerFactory create(
      Provider<AppDatabaseProvider> providerProvider,
      Provider<SynchronizationDatabase> synchronizationDatabaseProvider,
      Provider<LastSyncSharedPreference> lastSyncSharedPreferenceProvider,
      Provider<LogcatLogger> loggerProvider, Provider<SyncActionHandler> syncActionHandlerProvider,
      Provider<CollectionsConfigs> collectionsConfigsProvider) {
    return new ApplicationModule_ProvideSynchronizerFactory(providerProvider, synchronizationDatabaseProvider, lastSyncSharedPreferenceProvider, loggerProvider, syncActionHandlerProvider, collectionsConfigsProvider);
  }

  /**
   * Usable with already-resolved values, bypassing the providers; the argument order must match
   * the module method's signature.
   */
  public static Synchronizer provideSynchronizer(AppDatabaseProvider provider,
      SynchronizationDatabase synchronizationDatabase,
      LastSyncSharedPreference lastSyncSharedPreference, LogcatLogger logger,
      SyncActionHandler syncActionHandler, CollectionsConfigs collectionsConfigs) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSynchronizer(provider, synchronizationDatabase, lastSyncSharedPreference, logger, syncActionHandler, collectionsConfigs));
  }
}
