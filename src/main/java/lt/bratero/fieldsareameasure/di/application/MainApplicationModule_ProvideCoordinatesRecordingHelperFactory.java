/*
 * Supplies the application's CoordinatesRecordingHelper by calling the shared
 * MainApplicationModule.INSTANCE. It takes no inputs, so a single factory object serves all
 * callers. Both get() and the static method return what the module gives, and Dagger's
 * checkNotNullFromProvides throws if that is null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.utils.coordinates.CoordinatesRecordingHelper;

public final class MainApplicationModule_ProvideCoordinatesRecordingHelperFactory implements Factory<CoordinatesRecordingHelper> {
  @Override
  public CoordinatesRecordingHelper get() {
    return provideCoordinatesRecordingHelper();
  }

  public static MainApplicationModule_ProvideCoordinatesRecordingHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point that needs no factory object; get() routes through it, so both paths apply
   * the same null check.
   */
  public static CoordinatesRecordingHelper provideCoordinatesRecordingHelper() {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideCoordinatesRecordingHelper());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE on first use of this nested class, which is the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final MainApplicationModule_ProvideCoordinatesRecordingHelperFactory INSTANCE = new MainApplicationModule_ProvideCoordinatesRecordingHelperFactory();
  }
}
