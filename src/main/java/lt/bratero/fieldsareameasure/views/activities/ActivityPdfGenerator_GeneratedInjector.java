/*
 * Declares a single method that injects dependencies into an ActivityPdfGenerator.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityPdfGenerator_GeneratedInjector {
  void injectActivityPdfGenerator(ActivityPdfGenerator activityPdfGenerator);
}
