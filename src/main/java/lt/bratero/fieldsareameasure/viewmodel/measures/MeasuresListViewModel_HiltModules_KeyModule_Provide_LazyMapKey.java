/*
 * Stores the class key as a string, which must stay equal to MeasuresListViewModel's fully
 * qualified name.
 */
package lt.bratero.fieldsareameasure.viewmodel.measures;

public final class MeasuresListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "lt.bratero.fieldsareameasure.viewmodel.measures.MeasuresListViewModel";

  static MeasuresListViewModel keepFieldType;
}
