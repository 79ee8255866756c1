/*
 * Hands out the app's Gson instance from MainApplicationModule.INSTANCE. It needs no inputs, so
 * one lazily built factory object is shared, and a null Gson from the module raises an exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static MainApplicationModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again; get() does the same through this method.
   */
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    static final MainApplicationModule_ProvideGsonFactory INSTANCE = new MainApplicationModule_ProvideGsonFactory();
  }
}
