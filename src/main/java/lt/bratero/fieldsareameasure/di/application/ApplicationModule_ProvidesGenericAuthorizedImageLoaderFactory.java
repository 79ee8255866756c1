/*
 * Supplies a coil3 ImageLoader from a Context alone through
 * ApplicationModule.INSTANCE.providesGenericAuthorizedImageLoader; unlike the authorized loader
 * factory, it takes no interceptor argument.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesGenericAuthorizedImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesGenericAuthorizedImageLoaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on every call and asks the module again; a null loader from the module
   * raises a NullPointerException in the static method below.
   */
  @Override
  public ImageLoader get() {
    return providesGenericAuthorizedImageLoader(contextProvider.get());
  }

  public static ApplicationModule_ProvidesGenericAuthorizedImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesGenericAuthorizedImageLoaderFactory(contextProvider);
  }

  public static ImageLoader providesGenericAuthorizedImageLoader(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesGenericAuthorizedImageLoader(context));
  }
}
