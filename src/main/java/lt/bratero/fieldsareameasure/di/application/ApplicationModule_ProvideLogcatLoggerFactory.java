/*
 * Supplies a LogcatLogger, which the module builds without inputs. One stateless factory object is
 * therefore shared by every create() call, while each get() still asks the module for a logger.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.aldeto.libraries.synchronization.logs.LogcatLogger;

public final class ApplicationModule_ProvideLogcatLoggerFactory implements Factory<LogcatLogger> {
  @Override
  public LogcatLogger get() {
    return provideLogcatLogger();
  }

  public static ApplicationModule_ProvideLogcatLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogcatLogger provideLogcatLogger() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideLogcatLogger());
  }

  /**
   * The shared factory is built when create() first touches this holder, and class initialization
   * makes that one-time step thread-safe.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideLogcatLoggerFactory INSTANCE = new ApplicationModule_ProvideLogcatLoggerFactory();
  }
}
