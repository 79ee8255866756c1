/*
 * Builds a PhotoAutoDownloader from a Context, a coil3 ImageLoader and an RlDbProviderLive. The
 * three providers are stored at construction and resolved only inside get(). Their results are
 * passed by position to the static method, which calls ApplicationModule.INSTANCE and rejects a
 * null result. Callers that already hold the three objects can use the static method directly.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.synchro.photo.PhotoAutoDownloader;

public final class ApplicationModule_ProvidePhotoAutoDownloaderFactory implements Factory<PhotoAutoDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> loaderProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  public ApplicationModule_ProvidePhotoAutoDownloaderFactory(Provider<Context> contextProvider,
      Provider<ImageLoader> loaderProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    this.contextProvider = contextProvider;
    this.loaderProvider = loaderProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
  }

  @Override
  public PhotoAutoDownloader get() {
    // Java evaluates arguments left to right, so the context is resolved first, then the image
    // loader, then the database object. If one provider throws, the providers after it are never
    // asked.
    return providePhotoAutoDownloader(contextProvider.get(), loaderProvider.get(), rlDbProviderLiveProvider.get());
  }

  public static ApplicationModule_ProvidePhotoAutoDownloaderFactory create(
      Provider<Context> contextProvider, Provider<ImageLoader> loaderProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    return new ApplicationModule_ProvidePhotoAutoDownloaderFactory(contextProvider, loaderProvider, rlDbProviderLiveProvider);
  }

  public static PhotoAutoDownloader providePhotoAutoDownloader(Context context,
      ImageLoader loader, RlDbProviderLive rlDbProviderLive) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePhotoAutoDownloader(context, loader, rlDbProviderLive));
  }
}
