/*
 * Supplies a ThumbMapGenerator built from a cache File. The File is read from the held provider on
 * every get() and passed to MainActivityModule.INSTANCE; nothing is cached in this factory.
 */
package lt.bratero.fieldsareameasure.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator;

public final class MainActivityModule_ProvideThumbMapGeneratorFactory implements Factory<ThumbMapGenerator> {
  private final Provider<File> cacheProvider;

  public MainActivityModule_ProvideThumbMapGeneratorFactory(Provider<File> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ThumbMapGenerator get() {
    return provideThumbMapGenerator(cacheProvider.get());
  }

  public static MainActivityModule_ProvideThumbMapGeneratorFactory create(
      Provider<File> cacheProvider) {
    return new MainActivityModule_ProvideThumbMapGeneratorFactory(cacheProvider);
  }

  /**
   * Static entry point that works without a factory instance when the cache File is already at
   * hand; a null result from the module raises an exception.
   */
  public static ThumbMapGenerator provideThumbMapGenerator(File cache) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideThumbMapGenerator(cache));
  }
}
