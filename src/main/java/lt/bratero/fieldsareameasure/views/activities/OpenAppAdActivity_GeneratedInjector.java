package lt.bratero.fieldsareameasure.views.activities;

/**
 * Entry point the component implements to fill an OpenAppAdActivity's fields.
 */
public interface OpenAppAdActivity_GeneratedInjector {
  void injectOpenAppAdActivity(OpenAppAdActivity openAppAdActivity);
}
