package lt.bratero.fieldsareameasure.views.activities;

/**
 * Implemented by the component that fills the injected fields of a MyAppCompatActivity.
 */
public interface MyAppCompatActivity_GeneratedInjector {
  void injectMyAppCompatActivity(MyAppCompatActivity myAppCompatActivity);
}
