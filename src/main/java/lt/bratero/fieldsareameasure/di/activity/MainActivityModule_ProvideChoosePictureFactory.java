/*
 * Yields a ChoosePicture built by the module from a Context that is fetched from the provider on
 * each get() call.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;

public final class MainActivityModule_ProvideChoosePictureFactory implements Factory<ChoosePicture> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvideChoosePictureFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ChoosePicture get() {
    return provideChoosePicture(activityProvider.get());
  }

  /**
   * Has the same effect as the public constructor and only wraps that call.
   */
  public static MainActivityModule_ProvideChoosePictureFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvideChoosePictureFactory(activityProvider);
  }

  /**
   * Checks the module's result and throws NullPointerException if it is null.
   */
  public static ChoosePicture provideChoosePicture(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideChoosePicture(activity));
  }
}
