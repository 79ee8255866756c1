/*
 * Supplies an FAMMapMeasuresFactory with no inputs. create() always returns one shared factory,
 * and each get() calls ApplicationModule.INSTANCE again and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.manager.FAMMapMeasuresFactory;

public final class ApplicationModule_ProvideFAMMapMeasuresFactoryFactory implements Factory<FAMMapMeasuresFactory> {
  @Override
  public FAMMapMeasuresFactory get() {
    return provideFAMMapMeasuresFactory();
  }

  public static ApplicationModule_ProvideFAMMapMeasuresFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FAMMapMeasuresFactory provideFAMMapMeasuresFactory() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideFAMMapMeasuresFactory());
  }

  /**
   * Created lazily on the first create() call. JVM class initialization guarantees the instance is
   * built once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideFAMMapMeasuresFactoryFactory INSTANCE = new ApplicationModule_ProvideFAMMapMeasuresFactoryFactory();
  }
}
