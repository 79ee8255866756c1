/*
 * Hooks into OneSignal's notification extension point and forwards each received payload to
 * OneSignalController with the service's base Context.
 */
package lt.bratero.fieldsareameasure.notifications;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class OneSignalNotificationService extends NotificationExtenderService {

    public static final String TAG = OneSignalNotificationService.class.getSimpleName();

    @Override
    protected boolean onNotificationProcessing(
                                OSNotificationReceivedResult notificationReceivedResult) {

        OneSignalController.handleReceivedOneSignalNotification(
                getBaseContext(), notificationReceivedResult.payload);

        // Returning true tells OneSignal not to display its own notification for this payload.
        return true;

    }

}
