package lt.bratero.fieldsareameasure.views.fragments;

/**
 * A fragment component implements this to inject a FragmentNavigationDrawer instance.
 */
public interface FragmentNavigationDrawer_GeneratedInjector {
  void injectFragmentNavigationDrawer(FragmentNavigationDrawer fragmentNavigationDrawer);
}
