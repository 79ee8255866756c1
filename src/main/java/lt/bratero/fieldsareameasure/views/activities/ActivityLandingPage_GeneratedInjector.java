/*
 * Declares the one method through which an ActivityLandingPage receives its injected fields.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityLandingPage_GeneratedInjector {
  void injectActivityLandingPage(ActivityLandingPage activityLandingPage);
}
