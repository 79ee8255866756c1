/*
 * Provides the key-set entry for MeasuresListViewModel from one shared factory object.
 */
package lt.bratero.fieldsareameasure.viewmodel.measures;

import dagger.internal.Factory;

public final class MeasuresListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the boxed result of KeyModule.provide, which is always true.
    return provide();
  }

  public static MeasuresListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeasuresListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built the first time create runs, and only once, under the JVM's
   * class initialization rules.
   */
  private static final class InstanceHolder {
    static final MeasuresListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeasuresListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
