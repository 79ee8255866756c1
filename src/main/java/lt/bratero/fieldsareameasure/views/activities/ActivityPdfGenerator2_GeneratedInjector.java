/*
 * Declares the one method through which an ActivityPdfGenerator2 receives its injected fields.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityPdfGenerator2_GeneratedInjector {
  void injectActivityPdfGenerator2(ActivityPdfGenerator2 activityPdfGenerator2);
}
