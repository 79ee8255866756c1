package lt.bratero.fieldsareameasure.notifications;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import lt.aldeto.libraries.notificationcontroller.NotificationController;
import lt.aldeto.libraries.notificationcontroller.receivers.NotificationBroadcastReceiver;

/**
 * A BroadcastReceiver listening in on events related to notifications. Global receiver with predetermined set of events and handling
 */
public class AldetoNotificationBroadcastReceiver extends NotificationBroadcastReceiver {
    /* Static fields, final strings and other predefined values */
    /**
     * A debugging tag identifying entries from sources belonging to this class.
     */
    public static final String TAG = AldetoNotificationBroadcastReceiver.class.getSimpleName();
    /**
     * An action for the Intent broadcasted whenever a OneSignal notification is received.
     */
    public static final String ONESIGNAL_NOTIFICATION_RECEIVED = "com.onesignal.BackgroundBroadcast.RECEIVE";
    /**
     * An action for the Intent broadcasted whenever the notification is opened.
     */
    public static final String ONESIGNAL_NOTIFICATION_OPENED = "lt.aldeto.libraries.notificationcontroller.notification.OPEN";
    /**
     * An action for the Intent signalling that the application was killed.
     */
    public static final String INTENT_APP_WAS_KILLED = "lt.bratero.fieldsareameasure.appWasKilled";

    /* Public Methods */
    @Override
    protected NotificationController getController(Context context) {
        // The controller is built once per receiver instance and cached in the inherited field, so
        // later calls reuse the same one.
        if (mNotificationController == null) {
            mNotificationController = AldetoNotificationHelper.getControllerWithProjectSettings(context);
        }

        return mNotificationController;
    }

    /* Receiver Lifecycle */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The base class handles the broadcast first. The branches below only add project-specific
        // work on top of it.
        super.onReceive(context, intent);
        Log.i(TAG, "Received a broadcast. Handling notification changes...");
        final String action = intent.getAction();

        // Actions are compared ignoring case. Both handlers run later through the inherited action
        // handler rather than inside this call, which is why context and intent are final.
        if (action.equalsIgnoreCase(ONESIGNAL_NOTIFICATION_RECEIVED)) {
            getActionHandler().post(new Runnable() {
                @Override
                public void run() {
                    OneSignalController.handleReceivedOneSignalNotification(context, intent);
                }
            });

        } else if (action.equalsIgnoreCase(ONESIGNAL_NOTIFICATION_OPENED)) {

            getActionHandler().post(new Runnable() {
                @Override
                public void run() {
                    getController(context).handleNotificationOpenEvent(intent);
                }
            });
        }
    }
}
