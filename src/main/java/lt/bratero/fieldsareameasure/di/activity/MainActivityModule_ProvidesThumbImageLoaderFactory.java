/*
 * Supplies a Coil ImageLoader that MainActivityModule.INSTANCE builds from a Context and a
 * CoilThumbFetcherFactory. get() reads both providers, Context first, and passes them to the
 * module. The factory caches no loader, so each get() reaches the module again.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.utils.thumbster.CoilThumbFetcherFactory;

public final class MainActivityModule_ProvidesThumbImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<CoilThumbFetcherFactory> fetcherFactoryProvider;

  public MainActivityModule_ProvidesThumbImageLoaderFactory(Provider<Context> contextProvider,
      Provider<CoilThumbFetcherFactory> fetcherFactoryProvider) {
    this.contextProvider = contextProvider;
    this.fetcherFactoryProvider = fetcherFactoryProvider;
  }

  @Override
  public ImageLoader get() {
    return providesThumbImageLoader(contextProvider.get(), fetcherFactoryProvider.get());
  }

  public static MainActivityModule_ProvidesThumbImageLoaderFactory create(
      Provider<Context> contextProvider, Provider<CoilThumbFetcherFactory> fetcherFactoryProvider) {
    return new MainActivityModule_ProvidesThumbImageLoaderFactory(contextProvider, fetcherFactoryProvider);
  }

  public static ImageLoader providesThumbImageLoader(Context context,
      CoilThumbFetcherFactory fetcherFactory) {
    // The module result passes through checkNotNullFromProvides, so a null loader throws here
    // instead of failing on the first image request.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesThumbImageLoader(context, fetcherFactory));
  }
}
