/*
 * Receives OneSignal notifications either from a legacy broadcast Intent or from the SDK's payload
 * object, and both paths meet in processOneSignalPayload. That method builds an
 * AldetoNotificationModel from the payload JSON. It then either broadcasts a wake-up Intent or
 * passes the model to the project's notification controller. Exceptions thrown while parsing or
 * processing are caught at each entry point and reported to Crashlytics.
 */
package lt.bratero.fieldsareameasure.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OSNotificationPayload;

import lt.aldeto.libraries.notificationcontroller.data.models.BaseNotificationModel;
import lt.bratero.aldeto_utils.Methods;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns OneSignal payloads into AldetoNotificationModel instances and either processes them or
 * broadcasts a wake-up.
 */
public class OneSignalController {

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final String TAG = OneSignalController.class.getSimpleName();

    /**
     * Legacy path. It expects a "data" bundle extra whose "custom" string holds JSON with the
     * payload under key "a". A missing bundle or "custom" string fails inside the try block and is
     * only reported, while a payload without "a" is logged and dropped.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @Deprecated
    public static void handleReceivedOneSignalNotification(Context context, Intent intent) {

        Log.i(TAG, "Handling the received OneSignal notification broadcast event...");

        final Bundle bundle = intent.getBundleExtra("data");

        try {

            JSONObject oneSignalData = new JSONObject(bundle.getString("custom"));

            if (oneSignalData.has("a")) {

                processOneSignalPayload(context, oneSignalData.getJSONObject("a"));

            } else {

                Log.e(TAG, "The received Intent did not contain the required data to create and " +
                           "process a Notification!");

            }

        } catch (Exception e) {

            e.printStackTrace();

            Crashlytics.log("Failed to process the received OneSignal notification: " +
                            (bundle != null ? bundle.toString() : "no data bundle"));

            Crashlytics.logException(e);

        }
    }
    
    private static String formatTagName(String rawTagName) {
        
        // Spaces become underscores before replaceNonAscii runs, and the result is lowercased with
        // the default locale; for example, "My Field" is passed on as "My_Field".
        return Methods.replaceNonAscii(rawTagName.replace(" ", "_")).toLowerCase();
        
    }

    private static void processOneSignalPayload(Context context, JSONObject notificationPayload)
            throws JSONException {

        // The constructor throws IllegalArgumentException on a null, empty or unparsable payload,
        // which both public callers catch.
        BaseNotificationModel notificationModel = new AldetoNotificationModel(notificationPayload);

        // Type 666 only wakes the app instead of showing a notification
        if (notificationModel.getType() == 666) {

            // The broadcast carries no extras; receivers react to the action string alone.
            context.sendBroadcast(new Intent("lt.bratero.fieldsareameasure.appWasKilled"));

        } else {

            AldetoNotificationHelper.getControllerWithProjectSettings(context).processNotification(
                    notificationModel);

        }

    }
    
    public static void handleReceivedOneSignalNotification(Context context, 
                                                           OSNotificationPayload notificationPayload ) {

        Log.i(TAG, "Handling the notification received from OneSignal's Service...");

        // If additionalData is null, the model constructor rejects it and the failure is reported
        // in the catch below.
        JSONObject notificationData = notificationPayload.additionalData;
        
        try {

            processOneSignalPayload(context, notificationData);
            
        } catch (Exception e) {

            e.printStackTrace();

            Crashlytics.log("Failed to process notification received from OneSignal's Service: " +
                            (notificationData != null ?
                                    notificationData.toString() : "no additional data object"));

            Crashlytics.logException(e);

        }

    }

}
