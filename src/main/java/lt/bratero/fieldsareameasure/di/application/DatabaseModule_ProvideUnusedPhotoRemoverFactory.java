/*
 * Supplies an UnusedPhotoRemover from a Context and an RlDbProviderLive by forwarding them to
 * DatabaseModule.INSTANCE.provideUnusedPhotoRemover. A null from the module becomes a
 * NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover;

public final class DatabaseModule_ProvideUnusedPhotoRemoverFactory implements Factory<UnusedPhotoRemover> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved only in get(), so no RlDbProviderLive is needed until a remover is requested.
   */
  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  public DatabaseModule_ProvideUnusedPhotoRemoverFactory(Provider<Context> contextProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    this.contextProvider = contextProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
  }

  /**
   * Each call resolves both providers and builds a new remover; sharing one instance is left to
   * whoever wraps this factory.
   */
  @Override
  public UnusedPhotoRemover get() {
    return provideUnusedPhotoRemover(contextProvider.get(), rlDbProviderLiveProvider.get());
  }

  public static DatabaseModule_ProvideUnusedPhotoRemoverFactory create(
      Provider<Context> contextProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    return new DatabaseModule_ProvideUnusedPhotoRemoverFactory(contextProvider, rlDbProviderLiveProvider);
  }

  /**
   * Takes resolved values directly and keeps the non-null guarantee of get().
   */
  public static UnusedPhotoRemover provideUnusedPhotoRemover(Context context,
      RlDbProviderLive rlDbProviderLive) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUnusedPhotoRemover(context, rlDbProviderLive));
  }
}
