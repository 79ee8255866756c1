/*
 * Component contract that fills a LoginActivity's fields; Hilt_LoginActivity calls it.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
