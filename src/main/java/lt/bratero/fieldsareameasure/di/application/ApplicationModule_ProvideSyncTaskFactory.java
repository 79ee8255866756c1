/*
 * Assembles the SyncTask from eight parts: an RlDbProviderLive, a Synchronizer, an
 * UnusedPhotoRemover, a PhotoAutoDownloader, a FamSynchronizationThread, a PhotoUploader, a
 * PreSyncGroupsCheck and an InitialModelDataGetter. PhotoAutoDownloader, PhotoUploader and
 * PreSyncGroupsCheck are the types that sibling factories in this package supply. Building a
 * SyncTask can therefore pull in those factories' own inputs as well. The eight providers are
 * stored at construction and resolved only inside get(), which hands the results to the static
 * method. That method calls ApplicationModule.INSTANCE and throws NullPointerException if the
 * module returns null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizationThread;
import lt.bratero.fieldsareameasure.synchro.InitialModelDataGetter;
import lt.bratero.fieldsareameasure.synchro.PreSyncGroupsCheck;
import lt.bratero.fieldsareameasure.synchro.SyncTask;
import lt.bratero.fieldsareameasure.synchro.photo.PhotoAutoDownloader;
import lt.bratero.fieldsareameasure.synchro.photo.PhotoUploader;
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover;

public final class ApplicationModule_ProvideSyncTaskFactory implements Factory<SyncTask> {
  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<UnusedPhotoRemover> unusedPhotoRemoverProvider;

  private final Provider<PhotoAutoDownloader> mPhotoAutoDownloaderProvider;

  private final Provider<FamSynchronizationThread> synchronizationThreadProvider;

  private final Provider<PhotoUploader> mPhotoUploaderProvider;

  private final Provider<PreSyncGroupsCheck> mPreSyncGroupsCheckProvider;

  private final Provider<InitialModelDataGetter> mInitialModelDataGetterProvider;

  /**
   * Only stores the eight providers without calling any of them, so creating this factory does not
   * force any sync component to be built.
   */
  public ApplicationModule_ProvideSyncTaskFactory(Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<UnusedPhotoRemover> unusedPhotoRemoverProvider,
      Provider<PhotoAutoDownloader> mPhotoAutoDownloaderProvider,
      Provider<FamSynchronizationThread> synchronizationThreadProvider,
      Provider<PhotoUploader> mPhotoUploaderProvider,
      Provider<PreSyncGroupsCheck> mPreSyncGroupsCheckProvider,
      Provider<InitialModelDataGetter> mInitialModelDataGetterProvider) {
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.unusedPhotoRemoverProvider = unusedPhotoRemoverProvider;
    this.mPhotoAutoDownloaderProvider = mPhotoAutoDownloaderProvider;
    this.synchronizationThreadProvider = synchronizationThreadProvider;
    this.mPhotoUploaderProvider = mPhotoUploaderProvider;
    this.mPreSyncGroupsCheckProvider = mPreSyncGroupsCheckProvider;
    this.mInitialModelDataGetterProvider = mInitialModelDataGetterProvider;
  }

  @Override
  public SyncTask get() {
    // Arguments are evaluated left to right, so the database object is resolved first and the
    // InitialModelDataGetter last. If a provider throws, those after it are not asked and no
    // SyncTask is built. Each call repeats all eight lookups because this class caches nothing.
    return provideSyncTask(rlDbProviderLiveProvider.get(), synchronizerProvider.get(), unusedPhotoRemoverProvider.get(), mPhotoAutoDownloaderProvider.get(), synchronizationThreadProvider.get(), mPhotoUploaderProvider.get(), mPreSyncGroupsCheckProvider.get(), mInitialModelDataGetterProvider.get());
  }

  public static ApplicationModule_ProvideSyncTaskFactory create(
      Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<Synchronizer> synchronizerProvider,
      Provider<UnusedPhotoRemover> unusedPhotoRemoverProvider,
      Provider<PhotoAutoDownloader> mPhotoAutoDownloaderProvider,
      Provider<FamSynchronizationThread> synchronizationThreadProvider,
      Provider<PhotoUploader> mPhotoUploaderProvider,
      Provider<PreSyncGroupsCheck> mPreSyncGroupsCheckProvider,
      Provider<InitialModelDataGetter> mInitialModelDataGetterProvider) {
    return new ApplicationModule_ProvideSyncTaskFactory(rlDbProviderLiveProvider, synchronizerProvider, unusedPhotoRemoverProvider, mPhotoAutoDownloaderProvider, synchronizationThreadProvider, mPhotoUploaderProvider, mPreSyncGroupsCheckProvider, mInitialModelDataGetterProvider);
  }

  /**
   * All eight parameters are already resolved objects even though their names end in Provider.
   * None of them is a Provider wrapper, and code holding the eight objects can call this method
   * directly.
   */
  public static SyncTask provideSyncTask(RlDbProviderLive rlDbProviderLiveProvider,
      Synchronizer synchronizerProvider, UnusedPhotoRemover unusedPhotoRemoverProvider,
      PhotoAutoDownloader mPhotoAutoDownloaderProvider,
      FamSynchronizationThread synchronizationThreadProvider, PhotoUploader mPhotoUploaderProvider,
      PreSyncGroupsCheck mPreSyncGroupsCheckProvider,
      InitialModelDataGetter mInitialModelDataGetterProvider) {
    // A null from the module ends here as NullPointerException, so a caller of get() either
    // receives a SyncTask or sees that exception.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSyncTask(rlDbProviderLiveProvider, synchronizerProvider, unusedPhotoRemoverProvider, mPhotoAutoDownloaderProvider, synchronizationThreadProvider, mPhotoUploaderProvider, mPreSyncGroupsCheckProvider, mInitialModelDataGetterProvider));
  }
}
