/*
 * Builds the FamSynchronizationThread from a SyncRequestExecutor, the listener and progress
 * relays, the AppDatabaseProvider, the SynchronizationDatabase and LastSyncSharedPreference. Each
 * collaborator is held as a provider and is resolved only when get() runs. get() then calls
 * provideSynchronizerThread, which forwards to ApplicationModule.INSTANCE and throws a
 * NullPointerException if the module yields null. Field names do not always match their types (the
 * executor sits in networkRequestExecutorProvider, the AppDatabaseProvider in dataProvider), so
 * match arguments by position.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;
import lt.bratero.fieldsareameasure.synchro.AppDatabaseProvider;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizationThread;
import lt.bratero.fieldsareameasure.synchro.SyncRequestExecutor;
import lt.bratero.fieldsareameasure.synchro.SynchronizationListenerRelay;
import lt.bratero.fieldsareameasure.synchro.SynchronizationProgressRelay;

public final class ApplicationModule_ProvideSynchronizerThreadFactory implements Factory<FamSynchronizationThread> {
  /**
   * Supplies the SyncRequestExecutor that the module receives as its first argument.
   */
  private final Provider<SyncRequestExecutor> networkRequestExecutorProvider;

  private final Provider<SynchronizationListenerRelay> synchronizationListenerRelayProvider;

  /**
   * Provides the AppDatabaseProvider, passed third, between the listener relay and the progress
   * relay.
   */
  private final Provider<AppDatabaseProvider> dataProvider;

  private final Provider<SynchronizationProgressRelay> mSynchronizationProgressRelayProvider;

  private final Provider<SynchronizationDatabase> mSynchronizationDatabaseProvider;

  private final Provider<LastSyncSharedPreference> mLastSyncSharedPreferenceProvider;

  /**
   * Only stores the six providers and calls none of them, so the factory can exist before its
   * dependencies can be built.
   */
  public ApplicationModule_ProvideSynchronizerThreadFactory(
      Provider<SyncRequestExecutor> networkRequestExecutorProvider,
      Provider<SynchronizationListenerRelay> synchronizationListenerRelayProvider,
      Provider<AppDatabaseProvider> dataProvider,
      Provider<SynchronizationProgressRelay> mSynchronizationProgressRelayProvider,
      Provider<SynchronizationDatabase> mSynchronizationDatabaseProvider,
      Provider<LastSyncSharedPreference> mLastSyncSharedPreferenceProvider) {
    this.networkRequestExecutorProvider = networkRequestExecutorProvider;
    this.synchronizationListenerRelayProvider = synchronizationListenerRelayProvider;
    this.dataProvider = dataProvider;
    this.mSynchronizationProgressRelayProvider = mSynchronizationProgressRelayProvider;
    this.mSynchronizationDatabaseProvider = mSynchronizationDatabaseProvider;
    this.mLastSyncSharedPreferenceProvider = mLastSyncSharedPreferenceProvider;
  }

  /**
   * Pulls every provider on each call, in declaration order, and caches nothing; two calls give
   * two threads unless the module hands back a shared object.
   */
  @Override
  public FamSynchronizationThread get() {
    return provideSynchronizerThread(networkRequestExecutorProvider.get(), synchronizationListenerRelayProvider.get(), dataProvider.get(), mSynchronizationProgressRelayProvider.get(), mSynchronizationDatabaseProvider.get(), mLastSyncSharedPreferenceProvider.get());
  }

  /**
   * Static counterpart of the constructor; its argument order must stay aligned with the fields
   * and with provideSynchronizerThread.
   */
  public static ApplicationModule_ProvideSynchronizerThreadFactory create(
      Provider<SyncRequestExecutor> networkRequestExecutorProvider,
      Provider<SynchronizationListenerRelay> synchronizationListenerRelayProvider,
      Provider<AppDatabaseProvider> dataProvider,
      Provider<SynchronizationProgressRelay> mSynchronizationProgressRelayProvider,
      Provider<SynchronizationDatabase> mSynchronizationDatabaseProvider,
      Provider<LastSyncSharedPreference> mLastSyncSharedPreferenceProvider) {
    return new ApplicationModule_ProvideSynchronizerThreadFactory(networkRequestExecutorProvider, synchronizationListenerRelayProvider, dataProvider, mSynchronizationProgressRelayProvider, mSynchronizationDatabaseProvider, mLastSyncSharedPreferenceProvider);
  }

  /**
   * Takes resolved values directly; a null from the module shows up here as a NullPointerException
   * rather than later inside synchronization code.
   */
  public static FamSynchronizationThread provideSynchronizerThread(
      SyncRequestExecutor networkRequestExecutor,
      SynchronizationListenerRelay synchronizationListenerRelay, AppDatabaseProvider data,
      SynchronizationProgressRelay mSynchronizationProgressRelay,
      SynchronizationDatabase mSynchronizationDatabase,
      LastSyncSharedPreference mLastSyncSharedPreference) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSynchronizerThread(networkRequestExecutor, synchronizationListenerRelay, data, mSynchronizationProgressRelay, mSynchronizationDatabase, mLastSyncSharedPreference));
  }
}
