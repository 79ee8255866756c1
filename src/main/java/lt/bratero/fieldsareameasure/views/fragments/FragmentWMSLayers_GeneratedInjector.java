package lt.bratero.fieldsareameasure.views.fragments;

/**
 * A fragment component implements this to inject a FragmentWMSLayers instance.
 */
public interface FragmentWMSLayers_GeneratedInjector {
  void injectFragmentWMSLayers(FragmentWMSLayers fragmentWMSLayers);
}
