/*
 * Resolves the File used as the fields images cache from the application Context. get() takes a
 * Context from the stored provider on each call and passes it to the module's
 * provideFieldsImagesCache. A null File from the module raises an exception instead of reaching
 * the code that injects it.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

public final class MainApplicationModule_ProvideFieldsImagesCacheFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public MainApplicationModule_ProvideFieldsImagesCacheFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFieldsImagesCache(contextProvider.get());
  }

  public static MainApplicationModule_ProvideFieldsImagesCacheFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideFieldsImagesCacheFactory(contextProvider);
  }

  /**
   * Which directory the File names is decided inside the module method, not here.
   */
  public static File provideFieldsImagesCache(Context context) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideFieldsImagesCache(context));
  }
}
