/*
 * Declares one void method that takes an ActivityImportSelection for injection.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityImportSelection_GeneratedInjector {
  void injectActivityImportSelection(ActivityImportSelection activityImportSelection);
}
