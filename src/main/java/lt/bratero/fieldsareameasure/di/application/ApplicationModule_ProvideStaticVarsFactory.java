/*
 * Supplies StaticVars, which the module builds without inputs. This factory keeps no state, so a
 * single shared object serves every create() call.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.StaticVars;

public final class ApplicationModule_ProvideStaticVarsFactory implements Factory<StaticVars> {
  @Override
  public StaticVars get() {
    return provideStaticVars();
  }

  public static ApplicationModule_ProvideStaticVarsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StaticVars provideStaticVars() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideStaticVars());
  }

  /**
   * The holder is initialized on the first use of create(), and class loading gives thread-safe
   * one-time construction.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideStaticVarsFactory INSTANCE = new ApplicationModule_ProvideStaticVarsFactory();
  }
}
