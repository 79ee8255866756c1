/*
 * Declares the one method a component calls to fill a FragmentSettings instance's dependencies.
 */
package lt.bratero.fieldsareameasure.views.fragments;

public interface FragmentSettings_GeneratedInjector {
  void injectFragmentSettings(FragmentSettings fragmentSettings);
}
