/*
 * Declares a single method that takes a MainMapFragment and fills its dependencies.
 */
package lt.bratero.fieldsareameasure.map.fragment;

public interface MainMapFragment_GeneratedInjector {
  void injectMainMapFragment(MainMapFragment mainMapFragment);
}
