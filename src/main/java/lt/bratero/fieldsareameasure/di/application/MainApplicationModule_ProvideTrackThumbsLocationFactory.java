/*
 * Resolves the File for track thumbnails from the application Context. The Context provider is
 * read on each get(), and the result of the module's provideTrackThumbsLocation is checked for
 * null before it is returned.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

public final class MainApplicationModule_ProvideTrackThumbsLocationFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider only; no Context is touched while the dependency graph is being wired.
   */
  public MainApplicationModule_ProvideTrackThumbsLocationFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideTrackThumbsLocation(contextProvider.get());
  }

  public static MainApplicationModule_ProvideTrackThumbsLocationFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideTrackThumbsLocationFactory(contextProvider);
  }

  /**
   * The location itself comes from the module; this method only forwards the Context and rejects a
   * null File.
   */
  public static File provideTrackThumbsLocation(Context context) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideTrackThumbsLocation(context));
  }
}
