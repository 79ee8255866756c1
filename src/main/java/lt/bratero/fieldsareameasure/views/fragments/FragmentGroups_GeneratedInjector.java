package lt.bratero.fieldsareameasure.views.fragments;

/**
 * A fragment component implements this to inject a FragmentGroups instance.
 */
public interface FragmentGroups_GeneratedInjector {
  void injectFragmentGroups(FragmentGroups fragmentGroups);
}
