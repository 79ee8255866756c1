package lt.bratero.fieldsareameasure.views.activities;

/**
 * Entry point the component implements to fill a NotificationDetailsActivity's fields.
 */
public interface NotificationDetailsActivity_GeneratedInjector {
  void injectNotificationDetailsActivity(NotificationDetailsActivity notificationDetailsActivity);
}
