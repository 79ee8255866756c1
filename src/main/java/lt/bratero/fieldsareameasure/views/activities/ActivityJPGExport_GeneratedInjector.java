/*
 * Declares the one method through which an ActivityJPGExport receives its injected fields.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityJPGExport_GeneratedInjector {
  void injectActivityJPGExport(ActivityJPGExport activityJPGExport);
}
