/*
 * Declares the single method through which an ActivitySelectPicture receives its dependencies.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivitySelectPicture_GeneratedInjector {
  void injectActivitySelectPicture(ActivitySelectPicture activitySelectPicture);
}
