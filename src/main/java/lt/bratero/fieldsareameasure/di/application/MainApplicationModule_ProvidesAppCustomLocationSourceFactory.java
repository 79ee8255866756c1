/*
 * Supplies the AppLocationProvider.AppCustomLocationSource from MainApplicationModule.INSTANCE. It
 * takes no inputs, so one shared factory object serves all requests. The source returned by get()
 * or by the static method is checked for null before it leaves.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;

public final class MainApplicationModule_ProvidesAppCustomLocationSourceFactory implements Factory<AppLocationProvider.AppCustomLocationSource> {
  @Override
  public AppLocationProvider.AppCustomLocationSource get() {
    return providesAppCustomLocationSource();
  }

  /**
   * Always returns the same object, built lazily through InstanceHolder.
   */
  public static MainApplicationModule_ProvidesAppCustomLocationSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The nested type is named through its outer class, AppLocationProvider.
   */
  public static AppLocationProvider.AppCustomLocationSource providesAppCustomLocationSource() {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesAppCustomLocationSource());
  }

  private static final class InstanceHolder {
    static final MainApplicationModule_ProvidesAppCustomLocationSourceFactory INSTANCE = new MainApplicationModule_ProvidesAppCustomLocationSourceFactory();
  }
}
