/*
 * Declares one method that injects dependencies into a given FragmentSearch.
 */
package lt.bratero.fieldsareameasure.views.fragments;

public interface FragmentSearch_GeneratedInjector {
  void injectFragmentSearch(FragmentSearch fragmentSearch);
}
