/*
 * Declares a single method that injects dependencies into an ActivitySelectGroup.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivitySelectGroup_GeneratedInjector {
  void injectActivitySelectGroup(ActivitySelectGroup activitySelectGroup);
}
