/*
 * Declares the single method through which an ActivityToolbar receives its dependencies.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityToolbar_GeneratedInjector {
  void injectActivityToolbar(ActivityToolbar activityToolbar);
}
