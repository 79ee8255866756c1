/*
 * One-method contract for filling the injected fields of an ActivityDrawer.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityDrawer_GeneratedInjector {
  void injectActivityDrawer(ActivityDrawer activityDrawer);
}
