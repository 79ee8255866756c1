/*
 * Produces the File used as the import cache. The factory keeps a Context provider and resolves it
 * on every get(), then calls the module's provideImportCache with it. A null File is turned into
 * an exception by checkNotNullFromProvides, so injected code can count on a non-null value.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

public final class MainApplicationModule_ProvideImportCacheFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps only the provider; no Context is needed until get() is called.
   */
  public MainApplicationModule_ProvideImportCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideImportCache(contextProvider.get());
  }

  public static MainApplicationModule_ProvideImportCacheFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideImportCacheFactory(contextProvider);
  }

  public static File provideImportCache(Context context) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideImportCache(context));
  }
}
