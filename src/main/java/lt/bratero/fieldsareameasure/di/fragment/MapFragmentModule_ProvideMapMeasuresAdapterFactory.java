/*
 * Creates a MapMeasuresAdapterPhotos by resolving an Android Context, a RulerRenderer and a coil
 * ImageLoader from three stored providers and passing them to the module's
 * provideMapMeasuresAdapter. Resolution is deferred until get(), and each get() call fetches all
 * three again and asks the module for a new result.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.map.adapters.MapMeasuresAdapterPhotos;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;

public final class MapFragmentModule_ProvideMapMeasuresAdapterFactory implements Factory<MapMeasuresAdapterPhotos> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the RulerRenderer dependency under the name unitRendererProvider; the module receives it
   * as unitRenderer.
   */
  private final Provider<RulerRenderer> unitRendererProvider;

  private final Provider<ImageLoader> loaderProvider;

  public MapFragmentModule_ProvideMapMeasuresAdapterFactory(Provider<Context> contextProvider,
      Provider<RulerRenderer> unitRendererProvider, Provider<ImageLoader> loaderProvider) {
    this.contextProvider = contextProvider;
    this.unitRendererProvider = unitRendererProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public MapMeasuresAdapterPhotos get() {
    // The three providers are queried in the order context, renderer, loader, matching the module
    // parameters.
    return provideMapMeasuresAdapter(contextProvider.get(), unitRendererProvider.get(), loaderProvider.get());
  }

  public static MapFragmentModule_ProvideMapMeasuresAdapterFactory create(
      Provider<Context> contextProvider, Provider<RulerRenderer> unitRendererProvider,
      Provider<ImageLoader> loaderProvider) {
    return new MapFragmentModule_ProvideMapMeasuresAdapterFactory(contextProvider, unitRendererProvider, loaderProvider);
  }

  public static MapMeasuresAdapterPhotos provideMapMeasuresAdapter(Context context,
      RulerRenderer unitRenderer, ImageLoader loader) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideMapMeasuresAdapter(context, unitRenderer, loader));
  }
}
