/*
 * Declares the single method through which an ActivitySplash receives its dependencies.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivitySplash_GeneratedInjector {
  void injectActivitySplash(ActivitySplash activitySplash);
}
