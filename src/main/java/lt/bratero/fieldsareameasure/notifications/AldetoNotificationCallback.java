/*
 * Reacts to notification controller delivery and dismissal events for one notification model, held
 * with a Context from construction. The only work happens after delivery, when it may broadcast
 * that the notification was delivered; both before-hooks return false and the after-dismissal hook
 * does nothing.
 */
package lt.bratero.fieldsareameasure.notifications;

import android.content.Context;
import android.util.Log;

import lt.aldeto.libraries.notificationcontroller.data.callbacks.NotificationCallback;
import lt.aldeto.libraries.notificationcontroller.receivers.NotificationUpdateBroadcastReceiver;

/**
 * A class responsible for reacting to delivery events in the notification controller.
 */
public class AldetoNotificationCallback implements NotificationCallback {
    /* Static fields; final strings and certain predefined values */
    /**
     * A debugging tag identifying entries from sources belonging to this class.
     */
    public static final String TAG = AldetoNotificationCallback.class.getSimpleName();

    /* Inner fields (non-static) */
    protected Context mContext;
    private AldetoNotificationModel mNotification;

    /* Constructors */
    public AldetoNotificationCallback(Context context, AldetoNotificationModel notification) throws IllegalArgumentException {
        // Validation runs before any field is assigned, so a rejected model leaves no half-built
        // callback; a null model and one whose isEmpty() is true are both logged and rejected with
        // IllegalArgumentException.
        if (notification == null || notification.isEmpty()) {
            Log.e(TAG, "The provided notification model is invalid, empty or null. Only valid non empty notification models should be used!");
            throw new IllegalArgumentException("The provided notification model is invalid, empty or null. " +
                    "Events can only be triggered for valid, non empty notification models!");
        }

        this.mNotification = notification;
        this.mContext = context;
    }

    /* Notification Callbacks/Listeners */
    @Override public boolean onBeforeDeliveryAction() {
        return false;
    }

    @Override
    public void onAfterDeliveryAction() {
        // The delivered broadcast goes out only when flag 6 of the model's delivery flags is
        // clear, and it names the notification by getActualID(), using the context captured at
        // construction.
        if (!mNotification.getDeliveryFlags().isSet(6)) {
            NotificationUpdateBroadcastReceiver.sendNotificationDeliveredBroadcast(mContext, mNotification.getActualID());
        }
    }

    @Override public boolean onBeforeDismissalAction(boolean forceful) {
        return false;
    }

    @Override public void onAfterDismissalAction(boolean forceful) {

    }
}
