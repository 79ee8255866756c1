/*
 * Holds the class key as a string, which must equal MapFragmentViewModel's fully qualified name.
 */
package lt.bratero.fieldsareameasure.viewmodel.map;

public final class MapFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "lt.bratero.fieldsareameasure.viewmodel.map.MapFragmentViewModel";

  static MapFragmentViewModel keepFieldType;
}
