/*
 * Declares one void method that takes an ActivityFieldSave for injection.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityFieldSave_GeneratedInjector {
  void injectActivityFieldSave(ActivityFieldSave activityFieldSave);
}
