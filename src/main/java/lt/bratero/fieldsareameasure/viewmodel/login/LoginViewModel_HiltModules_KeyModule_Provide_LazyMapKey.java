/*
 * Pairs LoginViewModel's fully qualified name, used as a lazy map key, with a field of that type.
 */
package lt.bratero.fieldsareameasure.viewmodel.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "lt.bratero.fieldsareameasure.viewmodel.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
