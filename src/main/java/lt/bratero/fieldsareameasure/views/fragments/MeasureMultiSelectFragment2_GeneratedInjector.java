/*
 * Declares the component method that injects a MeasureMultiSelectFragment2's dependencies.
 */
package lt.bratero.fieldsareameasure.views.fragments;

public interface MeasureMultiSelectFragment2_GeneratedInjector {
  void injectMeasureMultiSelectFragment2(MeasureMultiSelectFragment2 measureSelectFragment);
}
