/*
 * Supplies the boolean key-set entry for MapFragmentViewModel through a single shared factory
 * instance.
 */
package lt.bratero.fieldsareameasure.viewmodel.map;

import dagger.internal.Factory;

public final class MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant returned by KeyModule.provide, which is always true.
    return provide();
  }

  public static MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first use of create, and Java class initialization
   * makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
