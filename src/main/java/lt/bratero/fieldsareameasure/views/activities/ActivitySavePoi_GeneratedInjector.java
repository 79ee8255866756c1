/*
 * Declares a single method that injects dependencies into an ActivitySavePoi.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivitySavePoi_GeneratedInjector {
  void injectActivitySavePoi(ActivitySavePoi activitySavePoi);
}
