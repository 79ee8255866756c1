/*
 * Creates a PhotoUploader from a Context and a PictureUploadApi, both pulled from providers at the
 * moment get() runs. The static provide method wraps ApplicationModule.INSTANCE's method with a
 * non-null check. A null from the module therefore surfaces as NullPointerException where the
 * uploader is injected.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.synchro.PictureUploadApi;
import lt.bratero.fieldsareameasure.synchro.photo.PhotoUploader;

public final class ApplicationModule_ProvidePhotoUploaderFactory implements Factory<PhotoUploader> {
  private final Provider<Context> contextProvider;

  private final Provider<PictureUploadApi> apiProvider;

  public ApplicationModule_ProvidePhotoUploaderFactory(Provider<Context> contextProvider,
      Provider<PictureUploadApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotoUploader get() {
    // The context is resolved before the upload API because Java evaluates call arguments left to
    // right, and this class keeps neither value between calls.
    return providePhotoUploader(contextProvider.get(), apiProvider.get());
  }

  public static ApplicationModule_ProvidePhotoUploaderFactory create(
      Provider<Context> contextProvider, Provider<PictureUploadApi> apiProvider) {
    return new ApplicationModule_ProvidePhotoUploaderFactory(contextProvider, apiProvider);
  }

  public static PhotoUploader providePhotoUploader(Context context, PictureUploadApi api) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePhotoUploader(context, api));
  }
}
