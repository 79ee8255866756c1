/*
 * One-method contract for filling the injected fields of an ActivityDistanceSave.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityDistanceSave_GeneratedInjector {
  void injectActivityDistanceSave(ActivityDistanceSave activityDistanceSave);
}
