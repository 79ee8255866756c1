/*
 * Declares the method that injects a MeasureMultiSelectFragment's dependencies into it.
 */
package lt.bratero.fieldsareameasure.views.fragments;

public interface MeasureMultiSelectFragment_GeneratedInjector {
  void injectMeasureMultiSelectFragment(
      MeasureMultiSelectFragment measureMultiSelectFragment);
}
