package lt.bratero.fieldsareameasure.views.fragments;

/**
 * A fragment component implements this to inject a FragmentSettings2 instance.
 */
public interface FragmentSettings2_GeneratedInjector {
  void injectFragmentSettings2(FragmentSettings2 fragmentSettings2);
}
