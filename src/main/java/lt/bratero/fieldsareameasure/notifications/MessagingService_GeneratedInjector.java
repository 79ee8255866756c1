/*
 * Declares the hook that injects a MessagingService's dependencies.
 */
package lt.bratero.fieldsareameasure.notifications;

public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}
