/*
 * One-method contract for filling the injected fields of an ActivityAccount.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityAccount_GeneratedInjector {
  void injectActivityAccount(ActivityAccount activityAccount);
}
