/*
 * Supplies a PictureHorizontalRecyclerAdapter built around a Coil ImageLoader: get() resolves the
 * loader from its provider and passes it to providePictureHorizontalRecyclerAdapter, which
 * delegates to MainActivityModule.INSTANCE and throws on a null result.
 */
package lt.bratero.fieldsareameasure.di.activity;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter;

public final class MainActivityModule_ProvidePictureHorizontalRecyclerAdapterFactory implements Factory<PictureHorizontalRecyclerAdapter> {
  /**
   * The only input; unlike the other factories here, this one needs no Context.
   */
  private final Provider<ImageLoader> loaderProvider;

  public MainActivityModule_ProvidePictureHorizontalRecyclerAdapterFactory(
      Provider<ImageLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public PictureHorizontalRecyclerAdapter get() {
    // Each call resolves the loader anew and asks the module for an adapter again; whether the
    // loader is shared depends on how its provider is bound.
    return providePictureHorizontalRecyclerAdapter(loaderProvider.get());
  }

  public static MainActivityModule_ProvidePictureHorizontalRecyclerAdapterFactory create(
      Provider<ImageLoader> loaderProvider) {
    return new MainActivityModule_ProvidePictureHorizontalRecyclerAdapterFactory(loaderProvider);
  }

  public static PictureHorizontalRecyclerAdapter providePictureHorizontalRecyclerAdapter(
      ImageLoader loader) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providePictureHorizontalRecyclerAdapter(loader));
  }
}
