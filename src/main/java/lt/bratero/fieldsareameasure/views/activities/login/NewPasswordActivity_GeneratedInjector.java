/*
 * Component contract filling a NewPasswordActivity's fields; Hilt_NewPasswordActivity calls it.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

public interface NewPasswordActivity_GeneratedInjector {
  void injectNewPasswordActivity(NewPasswordActivity newPasswordActivity);
}
