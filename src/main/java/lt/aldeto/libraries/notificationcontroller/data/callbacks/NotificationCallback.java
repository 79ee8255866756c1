/*
 * Hooks run around delivering and dismissing a notification; the before-hooks return a boolean to
 * their caller.
 */
package lt.aldeto.libraries.notificationcontroller.data.callbacks;

public interface NotificationCallback {

    void onAfterDeliveryAction();
    void onAfterDismissalAction(boolean isSummary);
    boolean onBeforeDeliveryAction();
    boolean onBeforeDismissalAction(boolean isSummary);

}
