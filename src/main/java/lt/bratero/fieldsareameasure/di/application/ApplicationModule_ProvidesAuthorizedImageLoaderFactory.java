/*
 * Supplies a coil3 ImageLoader set up with a Context and a ForcedAuthorizedRequestInterceptor.
 * get() resolves both providers and passes them to providesAuthorizedImageLoader, which forwards
 * to ApplicationModule.INSTANCE and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.api.ForcedAuthorizedRequestInterceptor;

public final class ApplicationModule_ProvidesAuthorizedImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  /**
   * The interceptor is handed to the module along with the Context, and it is the only input that
   * sets this factory apart from the generic loader factory, which takes just a Context.
   */
  private final Provider<ForcedAuthorizedRequestInterceptor> authorizedRequestInterceptorProvider;

  public ApplicationModule_ProvidesAuthorizedImageLoaderFactory(Provider<Context> contextProvider,
      Provider<ForcedAuthorizedRequestInterceptor> authorizedRequestInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.authorizedRequestInterceptorProvider = authorizedRequestInterceptorProvider;
  }

  /**
   * Each call resolves both providers and builds a fresh ImageLoader through the module; nothing
   * is cached here.
   */
  @Override
  public ImageLoader get() {
    return providesAuthorizedImageLoader(contextProvider.get(), authorizedRequestInterceptorProvider.get());
  }

  public static ApplicationModule_ProvidesAuthorizedImageLoaderFactory create(
      Provider<Context> contextProvider,
      Provider<ForcedAuthorizedRequestInterceptor> authorizedRequestInterceptorProvider) {
    return new ApplicationModule_ProvidesAuthorizedImageLoaderFactory(contextProvider, authorizedRequestInterceptorProvider);
  }

  public static ImageLoader providesAuthorizedImageLoader(Context context,
      ForcedAuthorizedRequestInterceptor authorizedRequestInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesAuthorizedImageLoader(context, authorizedRequestInterceptor));
  }
}
