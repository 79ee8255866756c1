/*
 * Declares the single method through which an ExternalGpsSettingsActivity receives its
 * dependencies.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ExternalGpsSettingsActivity_GeneratedInjector {
  void injectExternalGpsSettingsActivity(ExternalGpsSettingsActivity externalGpsSettingsActivity);
}
