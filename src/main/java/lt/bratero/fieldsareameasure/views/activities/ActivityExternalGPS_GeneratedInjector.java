/*
 * Declares one void method that takes an ActivityExternalGPS for injection.
 */
package lt.bratero.fieldsareameasure.views.activities;

public interface ActivityExternalGPS_GeneratedInjector {
  void injectActivityExternalGPS(ActivityExternalGPS activityExternalGPS);
}
