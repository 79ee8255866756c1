/*
 * Declares one void method that takes an ActivityImageFullScreen for injection.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityImageFullScreen_GeneratedInjector {
  void injectActivityImageFullScreen(ActivityImageFullScreen activityImageFullScreen);
}
