/*
 * Hands out a CoilThumbFetcherFactory that the module assembles from a Context and a
 * ThumbMapGenerator. get() queries both providers in argument order, Context first, then calls the
 * module and null-checks the result.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.utils.thumbster.CoilThumbFetcherFactory;
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator;

public final class MainActivityModule_ProvideCoilThumbFetcherFactoryFactory implements Factory<CoilThumbFetcherFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the generator passed as the module's second argument. Whether it returns a shared
   * generator or a new one is decided by that provider, not by this class.
   */
  private final Provider<ThumbMapGenerator> thumbMapGeneratorProvider;

  public MainActivityModule_ProvideCoilThumbFetcherFactoryFactory(
      Provider<Context> contextProvider, Provider<ThumbMapGenerator> thumbMapGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.thumbMapGeneratorProvider = thumbMapGeneratorProvider;
  }

  @Override
  public CoilThumbFetcherFactory get() {
    return provideCoilThumbFetcherFactory(contextProvider.get(), thumbMapGeneratorProvider.get());
  }

  public static MainActivityModule_ProvideCoilThumbFetcherFactoryFactory create(
      Provider<Context> contextProvider, Provider<ThumbMapGenerator> thumbMapGeneratorProvider) {
    return new MainActivityModule_ProvideCoilThumbFetcherFactoryFactory(contextProvider, thumbMapGeneratorProvider);
  }

  /**
   * Throws NullPointerException instead of returning a null fetcher factory.
   */
  public static CoilThumbFetcherFactory provideCoilThumbFetcherFactory(Context context,
      ThumbMapGenerator thumbMapGenerator) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideCoilThumbFetcherFactory(context, thumbMapGenerator));
  }
}
