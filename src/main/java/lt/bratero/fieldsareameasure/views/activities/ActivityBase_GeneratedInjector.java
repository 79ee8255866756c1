/*
 * One-method contract for filling the injected fields of an ActivityBase.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityBase_GeneratedInjector {
  void injectActivityBase(ActivityBase activityBase);
}
