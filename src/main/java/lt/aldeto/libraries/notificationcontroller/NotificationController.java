package lt.aldeto.libraries.notificationcontroller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.aldeto.libraries.bitflags.BitFlags;
import lt.aldeto.libraries.notificationcontroller.data.configurations.NotificationConfiguration;
import lt.aldeto.libraries.notificationcontroller.data.models.BaseNotificationModel;
import lt.aldeto.libraries.notificationcontroller.data.providers.BaseNotificationDataProvider;
import lt.aldeto.libraries.notificationcontroller.utilities.NotificationHelper;
import lt.aldeto.libraries.notificationcontroller.utilities.NotificationUtilities;

public class NotificationController {

    public static final String TAG = "NotificationController";


    public static final String NOTIFICATION_CHANNEL_O = "ads_channel";


    /**
     * Every call builds a new controller. That means the channel is registered again, which does
     * not duplicate it, and all controllers share one handler thread, started once one is needed.
     */
    public static NotificationController with(Context context) {
        return new NotificationController(context);
    }


    protected Context mContext;

    protected NotificationManagerCompat mNotificationManager;

    protected Handler mHandler;

    protected NotificationControllerSettings mSettings;

    private static HandlerThread sHandlerThread;


    protected NotificationController(Context context) {
        mContext = context;
        mNotificationManager = NotificationManagerCompat.from(mContext);

        // Channels exist only from API 26. showNotification posts to this channel ID, so the
        // channel must be created before the first notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final int importance = NotificationManager.IMPORTANCE_DEFAULT;
            final NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_O, context.getString(R.string.notification_ads_group), importance);

            notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.notification_blue));
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }
    }


    /**
     * Settings are read lazily, so they should be applied before the first delivery or handler
     * use.
     */
    public NotificationController useSettings(@NonNull NotificationControllerSettings settings) {
        mSettings = settings;
        return this;
    }


    /**
     * This runs on the handler thread, not the caller's. Each model also cancels its
     * configuration's summary ID. Models sharing a configuration cancel the same ID more than
     * once, and cancelling an ID that is not showing does nothing.
     */
    protected <N extends BaseNotificationModel> void cancelActiveNotifications(@NonNull final List<N> activeNotifications) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (N activeNotification : activeNotifications) {
                    // Skip notifications whose delivery is forced.
                    if (!activeNotification.getDeliveryFlags().isSet(2)) {
                        mNotificationManager.cancel(activeNotification.getUsableID());
                        mNotificationManager.cancel(activeNotification.getConfiguration().obtainSummaryNotificationID());
                    }
                }
            }
        });
    }


    protected <N extends BaseNotificationModel> PendingIntent createNotificationContentPendingIntent(@NonNull N model) {
        Intent openIntent = new Intent("lt.aldeto.libraries.notificationcontroller.notification.OPEN");
        openIntent.putExtra("key_notification", model);

        // The request code is the notification's usable ID, so each notification gets its own
        // PendingIntent. With FLAG_UPDATE_CURRENT, posting again under the same ID replaces the
        // extras of the earlier intent.
        int requestCode = model.getUsableID();
        return PendingIntent.getBroadcast(mContext.getApplicationContext(), requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected <N extends BaseNotificationModel> PendingIntent createNotificationDeletePendingIntent(@NonNull N model) {
        return createNotificationDeletePendingIntent(Arrays.asList(model));
    }

    protected <N extends BaseNotificationModel> PendingIntent createNotificationDeletePendingIntent(@NonNull List<N> notifications) {
        Intent deleteIntent = new Intent("lt.aldeto.libraries.notificationcontroller.notification.DELETE");
        // The models are copied into an ArrayList, the type the handlers read back with
        // getParcelableArrayListExtra.
        deleteIntent.putExtra("key_notifications", new ArrayList<>(notifications));

        // A fresh pseudo ID as request code keeps delete intents with the same action from sharing
        // one PendingIntent and overwriting each other's model lists.
        int requestCode = NotificationUtilities.generatePseudoID();
        return PendingIntent.getBroadcast(mContext.getApplicationContext(), requestCode, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected <N extends BaseNotificationModel> PendingIntent createSummaryNotificationContentPendingIntent(@NonNull N model) {
        return createSummaryNotificationContentPendingIntent(Arrays.asList(model));
    }

    protected <N extends BaseNotificationModel> PendingIntent createSummaryNotificationContentPendingIntent(@NonNull List<N> notifications) {
        Intent openIntent = new Intent("lt.aldeto.libraries.notificationcontroller.notification.SUMMARY_OPEN");
        openIntent.putExtra("key_notifications", new ArrayList<>(notifications));

        // Summary intents for the same configuration share one request code, so a newer summary
        // replaces the extras of the older one. An empty list falls back to a pseudo ID.
        int requestCode = notifications.isEmpty() ? NotificationUtilities.generatePseudoID() : notifications.get(0).getConfiguration().obtainSummaryNotificationID();
        return PendingIntent.getBroadcast(mContext.getApplicationContext(), requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * The looper is created lazily and shared by all controllers. Cancellations and delayed summaries run
     * one at a time on it, in posting order. The thread name is read only here, so settings
     * applied after the first call do not rename it.
     */
    protected Handler getHandler() {
        if (mHandler == null) {
            synchronized (NotificationController.class) {
                if (sHandlerThread == null) {
                    sHandlerThread = new HandlerThread(getSettings().getThreadName());
                    sHandlerThread.start();
                }
            }

            Looper looper = sHandlerThread.getLooper();
            mHandler = new Handler(looper);
        }
        return mHandler;
    }


    /**
     * Default settings are created on first need when none were supplied.
     */
    protected NotificationControllerSettings getSettings() {
        if (mSettings == null) {
            mSettings = NotificationControllerSettings.useDefaultSettings();
        }
        return mSettings;
    }


    /**
     * This handles the DELETE broadcast. A missing or empty list throws, and the throw is caught
     * below and only logged. The catch wraps the whole loop, so an exception from one model skips
     * the remaining models.
     */
    public void handleNotificationDeleteEvent(@NonNull Intent intent) {
        Log.v(TAG, "Handling the notification delete event...");

        try {
            ArrayList<BaseNotificationModel> notifications = intent.getParcelableArrayListExtra("key_notifications");

            if (notifications == null || notifications.isEmpty()) {
                Log.e(TAG, "Aborting the handling of this event, because the extracted List of notification models is invalid or empty!");
                throw new InvalidParameterException("Could not extract a valid List of notification models from the received Intent.");
            }

            for (BaseNotificationModel model : notifications) {
                boolean showAfterDismissalCallback = true;

                // With flag 1 set there is no write and updateSuccess stays false. The
                // after-dismissal callback still fires because updateDB is false; it is skipped
                // only when a required write fails.
                boolean updateDB = !model.getDeliveryFlags().isSet(1);
                boolean updateSuccess = updateDB ? model.getDatabaseWriter(mContext).setInactive(model.getActualID()) : false;

                // Update the database if we have to. If this is true, under any other circumstances than the DB update being successful, we
                // should not trigger the after dismissal callback!
                if (updateDB && !updateSuccess) {
                    showAfterDismissalCallback = false;
                }

                // OK! Let's trigger the after dismissal callback now.
                if (showAfterDismissalCallback) {
                    // false tells the callback the notification was dismissed rather than opened.
                    model.getCallback(mContext).onAfterDismissalAction(false);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

            Log.e(TAG, "Failed to process the deletion/dismissal event of this particular notification...");
        }
    }

    /**
     * Any exception in this flow, including one from startActivity, ends in the catch block, which
     * opens the main activity and shows a toast instead.
     */
    public void handleNotificationOpenEvent(@NonNull Intent intent) {
        Log.v(TAG, "Handling the notification open event...");

        try {
            BaseNotificationModel model = intent.getParcelableExtra("key_notification");

            if (model == null || model.isEmpty()) {
                Log.e(TAG, "Aborting the handling of this event, because the extracted notification model is empty or invalid!");
                throw new InvalidParameterException("Could not extract a valid notification model from the received Intent.");
            }

            // Before starting anything that is related to the regular flow, it is time to actually trigger
            // the callback beforehand, and determine whether to proceed or not.
            if (model.getCallback(mContext).onBeforeDismissalAction(true) && !model.getDeliveryFlags().isSet(2)) {
                Log.v(TAG, "The event has been consumed and the delivery of the notification is not being forced. " +
                        "The notification should not be opened and the related regular procedures should be cancelled!");
                return;
            }

            // OK! We will be running the regular procedures now...
            Intent startIntent = model.getConfiguration().getOpenIntent(mContext);
            // The fallback order is the configuration's intent, then the settings' fallback
            // intent, then the main activity intent.
            if (startIntent == null) {
                Log.e(TAG, "The notification open Intent is invalid. Creating the default Intent for the notification List Activity instead...");

                if (getSettings().getFallbackNotificationOpenIntent() != null) {
                    startIntent = getSettings().getFallbackNotificationOpenIntent();
                }
                else {
                    startIntent = NotificationUtilities.getMainActivityIntent(mContext);
                }
            }

            // Try to start the Intent and set/update the readable/inactive flags.
            mContext.startActivity(startIntent);

            // The activity is started before the database write. A failed write therefore never
            // prevents the open; it only suppresses the after-dismissal callback.
            boolean showAfterDismissalCallback = true;

            boolean updateDB = !model.getDeliveryFlags().isSet(1);
            boolean updateSuccess = updateDB ? model.getDatabaseWriter(mContext).setRead(model.getActualID()) : false;

            // Update the database if we have to. If this is true, under any other circumstances than the DB update being successful, we
            // should not trigger the after dismissal callback!
            if (updateDB && !updateSuccess) {
                showAfterDismissalCallback = false;
            }

            // OK! Let's trigger the after dismissal callback now.
            if (showAfterDismissalCallback) {
                model.getCallback(mContext).onAfterDismissalAction(true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();

            Log.e(TAG, "Failed to create or start an Intent for the open action event for this notification...");

            NotificationUtilities.startMainActivityIntent(mContext);
            Toast.makeText(mContext, R.string.toast_notification_open_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public void handleSummaryNotificationOpenEvent(@NonNull Intent intent) {
        Log.v(TAG, "Handling the group summary notification open event...");

        try {
            ArrayList<BaseNotificationModel> models = intent.getParcelableArrayListExtra("key_notifications");

            if (models == null || models.isEmpty()) {
                Log.e(TAG, "Aborting the handling of this event, because the extracted List of notification models is invalid or empty!");
                throw new InvalidParameterException("Could not extract a valid List of notification models from the received Intent.");
            }

            // A group of notification models can have different configurations, however, we should always treat any of them the same!
            // Meaning any open action on the first (expanded) item should yield the exact same result as, let's say the open action on the second item.
            // So it doesn't really matter which model we choose to use!
            BaseNotificationModel model = models.get(0);


            // Before starting anything that is related to the regular flow, it is time to actually trigger
            // the callback beforehand, and determine whether to proceed or not.
            // We trigger the callbacks of all models contained in the list.
            boolean callbackSaysStop = false;
            // The loop has no break, so every model's before-dismissal callback runs even after
            // one has asked to stop. A single non-forced consumer (flag 2 unset) aborts the open
            // for the whole group.
            for (BaseNotificationModel iModel : models) {
                if (iModel.getCallback(mContext).onBeforeDismissalAction(true) && !iModel.getDeliveryFlags().isSet(2)) {
                    Log.v(TAG, "The event has been consumed and the delivery of the notification is not being forced. " +
                            "The notification should not be opened and the related regular procedures should be cancelled!");
                    callbackSaysStop = true;
                }
            }

            // If anyone said STOP, stop.
            if (callbackSaysStop) {
                Log.v(TAG, "At least one notification consumed the event during a callback. Aborting...");
                return;
            }


            // Now we will be running the regular procedures...
            Intent startIntent = model.getConfiguration().getSummaryNotificationOpenIntent(mContext);

            // The open intent comes only from the first model's configuration. A failure to start
            // it is handled by the catch below, which opens the main activity.
            mContext.startActivity(startIntent);

            // Right afterwards, time to update each of the notifications in the collection
            // and start triggering callbacks that relate to a dismissal event.
            for (BaseNotificationModel iModel : models) {
                boolean showAfterDismissalCallback = true;

                boolean updateDB = !iModel.getDeliveryFlags().isSet(1);
                boolean updateSuccess = updateDB ? iModel.getDatabaseWriter(mContext).setInactive(iModel.getActualID()) : false;

                // Update the database if we have to. If this is true, under any other circumstances than the DB update being successful, we
                // should not trigger the after dismissal callback!
                if (updateDB && !updateSuccess) {
                    showAfterDismissalCallback = false;
                }

                // OK! Let's trigger the after dismissal callback now.
                if (showAfterDismissalCallback) {
                    iModel.getCallback(mContext).onAfterDismissalAction(true);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

            Log.e(TAG, "Failed to create or start an Intent for the open action event for this summary notification...");

            NotificationUtilities.startMainActivityIntent(mContext);
            Toast.makeText(mContext, R.string.toast_notification_open_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Delivery runs in this order: before-delivery callback, limit check, database insert,
     * display, optional delayed group summary, after-delivery callback. The
     * InvalidParameterException thrown for a null or empty model is not caught here and reaches
     * the caller.
     */
    @SuppressWarnings("unchecked")
    public <N extends BaseNotificationModel> void processNotification(@NonNull N model) {

        if (model == null || model.isEmpty()) {
            Log.e(TAG, "The received notification model is null or empty. Cannot process. Aborting...");
            throw new InvalidParameterException("The provided notification model is invalid or empty!");
        }

        // Before starting anything that is related to the regular flow, it is time to actually trigger
        // the callback beforehand, and determine whether to proceed or not.
        if (model.getCallback(mContext).onBeforeDeliveryAction() && !model.getDeliveryFlags().isSet(2)) {
            Log.v(TAG, "The event has been consumed and the delivery of the notification is not being forced. " +
                    "The notification should not be processed and the related regular procedures should be cancelled!");
            return;
        }

        BaseNotificationDataProvider dbWriter = model.getDatabaseWriter(mContext);

        BitFlags flags = model.getDeliveryFlags();

        // When flag 1 is set or there is no writer, nothing is stored. count is then 0, the limit
        // procedures are skipped and no group summary can follow, because both need saveToDB.
        boolean saveToDB = !flags.isSet(1) && dbWriter != null;
        boolean groupDelivery = flags.isSet(8);
        boolean forceDelivery = flags.isSet(2);

        // count is read before this model is inserted, so it excludes the new notification. With a
        // limit of 10, the limit procedures run at 11 or more stored active notifications; at
        // exactly 10 they do not.
        int count = saveToDB ? dbWriter.getActiveNotificationCount() : 0;

        // Apply the limit procedures when the active notification count exceeds the deliverable limit and the delivery is not forced.
        if (saveToDB && count > getSettings().getDeliverableNotificationLimit() && !forceDelivery) {
            Log.w(TAG, "The maximum deliverable notification limit has been reached! Executing appropriate procedures...");

            // Mark the notification with the delivery limit combo flag.
            flags = model.getDeliveryFlags().set(getSettings().getDeliveryLimitComboFlag());

            // Show the delivery limit notification, if enabled.
            if (getSettings().shouldShowDeliveryLimitNotification()) {
                // The limit notification reports the count measured before this model's insert.
                getSettings().getLimitNotificationModel().setActiveNotificationCount(count);
                getSettings().getLimitNotificationModel().processRetainChanges(mContext);
            }

            if (getSettings().shouldCancelActiveNotificationsOnLimitReached()) {
                // The list is fetched before this model is inserted, so the new notification is
                // never among those cancelled. The cancellation is posted to the handler thread,
                // so it may run after the new notification is already shown.
                List<N> activeNotifications = dbWriter.getActiveNotifications();
                cancelActiveNotifications(activeNotifications);
            }
        }

        if (saveToDB) {
            // The ID returned by the insert is stored on the model before it is shown or wrapped
            // into intents.
            model.setID(dbWriter.insertNotification(model));
        }
        else {
            Log.v(TAG, "Delivery properties do not allow this notification to be saved to any persistent storage. Procedure skipped...");
        }

        // Flag 0 always prevents showing the notification; flag 5 prevents it unless the delivery is forced.
        if (flags.areEitherSet(0, 5) && (flags.isSet(0) || !forceDelivery)) {
            Log.v(TAG, "The notification delivery properties disallow showing this notification to the user. Actual delivery was canceled...");
        }
        else {
            showNotification(model);

            // Show a group summary when more than one notification in the group is active.
            if (groupDelivery && saveToDB && dbWriter.getActiveNotificationInGroupCount(model.getUsableGroupID()) > 1) {
                // The group count is taken after the insert, so "> 1" means this notification plus
                // at least one other. Each delivery in a group posts its own delayed summary, and
                // each summary reads the group from the database when it runs.
                showGroupSummaryNotificationDelayed(model);
            }

            // Finally we can trigger that callback and end the notification delivery process as successful....
            model.getCallback(mContext).onAfterDeliveryAction();
        }
    }


    /**
     * Flag 10 suppresses sound, flag 11 suppresses vibration and flag 12 selects the brief
     * vibration pattern. Lights blink 400 ms on and 400 ms off. From API 26 the channel's own
     * settings govern sound, vibration and lights, and these builder values are ignored there.
     */
    protected <N extends BaseNotificationModel> void provideDeliveryFeedback(NotificationCompat.Builder builder, N model) {
        if (!model.getDeliveryFlags().isSet(10)) {
            Uri notificationSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + model.getConfiguration().getSoundResource());
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(soundUri);
            if (model.getConfiguration().getSoundResource() != 0) {
                builder.setSound(notificationSound);
            }
        }

        // Enable vibration unless explicitly forbidden.
        if (!model.getDeliveryFlags().isSet(11)) {
            // Use a very short vibration pattern if forced to do so...
            if (model.getDeliveryFlags().isSet(12)) {
                builder.setVibrate(getSettings().getBriefVibrationPattern());
            }
            else {
                builder.setVibrate(getSettings().getRegularVibrationPattern());
            }
        }

        if (!model.getDeliveryFlags().areSet(10, 11)) {
            builder.setLights(model.getConfiguration().getPriorityColor(mContext), 400, 400);
        }
    }


    /**
     * When reached through showGroupSummaryNotificationDelayed, this runs on the handler thread.
     * It reads the group from the database at run time. setNumber shows that count, and an empty
     * group still posts a summary, with count 0.
     */
    protected <N extends BaseNotificationModel> void showGroupSummaryNotification(final N model) {

        /**
         * Essentially we need three things to create a customized group summary notification:
         *  - Cancel any active notification present in the group.
         *  - Update the state of those notifications in the DB.
         *  - Build and deliver the summary notification to the user.
         */

        // So, let's begin by loading all the essentials.
        final String groupId = model.getUsableGroupID();
        NotificationConfiguration configuration = model.getConfiguration();

        BaseNotificationDataProvider manager = model.getDatabaseWriter(mContext);

        List<N> activeNotificationsInTheSameGroup = manager.getActiveNotificationsInGroup(groupId);
        int activeNotificationsInTheSameGroupCount = activeNotificationsInTheSameGroup.size();

        // Cancel all the active notifications in the same group and update their state in the database.
        for (N activeModel : activeNotificationsInTheSameGroup) {
            // Each child is cancelled one by one, and the summary posted below stands in for them.
            mNotificationManager.cancel(activeModel.getUsableID());
            manager.setActive(activeModel.getActualID());
        }

        // We must create PendingIntents that are able to handle these specific group summary notification events.
        PendingIntent contentPendingIntent = createSummaryNotificationContentPendingIntent(activeNotificationsInTheSameGroup);
        PendingIntent deletePendingIntent = createNotificationDeletePendingIntent(activeNotificationsInTheSameGroup);


        // Create the group summary notification builder...
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(configuration.getSummaryTitle(mContext));
        inboxStyle.setSummaryText(configuration.getSummaryText(mContext));

        // Add a styled line for each notification to the notification inbox.
        for (N activeModel : activeNotificationsInTheSameGroup) {
            inboxStyle.addLine(NotificationHelper.makeStyledNotificationInboxLine(mContext, activeModel));
        }

        // Create and build a Builder for the summary notification...
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                // !!!-------------------------------------------------
                // Set the category for notification interruption filtering, if applicable.
                // NOTE: This is available from API version 21 up!
                .setCategory(configuration.getCategory())

                // !!!-------------------------------------------------
                // Apply the general notification colour.
                // NOTE: This is available from API version 21 up!
                .setColor(configuration.getAccentColor(mContext))

                // !!!-------------------------------------------------
                // Set the content, deletion Intent and the automatic cancellation of the summary.
                .setContentIntent(contentPendingIntent)
                .setDeleteIntent(deletePendingIntent)
                .setAutoCancel(true)

                // !!!-------------------------------------------------
                // Set the summary notification priority, visibility and ticker.
                // NOTE: Priority is only available up until API 26, whereas visibility is available from 21 up!
                .setPriority(model.getAdjustedPriority())
                .setVisibility(model.getVisibility())
                .setTicker(configuration.getTicker(mContext))

                // !!!-------------------------------------------------
                // Set the small and large icons and the content/ticker title/text.
                // NOTE: The large icon is used when the summary is collapsed.
                .setSmallIcon(configuration.getSmallIcon())
                .setLargeIcon(configuration.getLargeIconForGroup(mContext))
                .setContentTitle(configuration.getSummaryTitle(mContext))
                .setContentText(configuration.getSummaryContent(mContext))

                // !!!-------------------------------------------------
                // Set the group summary specific settings and notification style.
                .setStyle(inboxStyle)
                .setNumber(activeNotificationsInTheSameGroupCount)
                .setGroupSummary(true)
                .setGroup(groupId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_CHANNEL_O);
        }

        // !!!-------------------------------------------------
        // Provide the audio and vibration feedback for the user.
        provideDeliveryFeedback(builder, model);

        // Finally, let's build the summary notification and request the delivery of the summary notification.
        int summaryNotificationID = configuration.obtainSummaryNotificationID();
        // The summary ID comes from this model's configuration, so the same configuration always
        // replaces one summary rather than stacking several.
        final Notification notification = builder.build();
        mNotificationManager.notify(summaryNotificationID, notification);
    }

    protected <N extends BaseNotificationModel> void showGroupSummaryNotificationDelayed(final N notification) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // We will now be ignoring all stacking sound and vibration feedback requests!
                notification.getDeliveryFlags().set(10, 11);
                showGroupSummaryNotification(notification);
            }
        }, getSettings().getNotificationStackingDelay());
    }


    /**
     * Notifying under the model's usable ID replaces any notification already shown with that ID.
     */
    protected <N extends BaseNotificationModel> void showNotification(N model) {

        // Create a new Builder...
        final NotificationConfiguration configuration = model.getConfiguration();

        PendingIntent contentPendingIntent = createNotificationContentPendingIntent(model);
        PendingIntent deletePendingIntent = createNotificationDeletePendingIntent(model);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                // !!!-------------------------------------------------
                // Set the category for notification interruption filtering, if applicable.
                // NOTE: This is available from API version 21 up!
                .setCategory(model.getConfiguration().getCategory())

                // !!!-------------------------------------------------
                // Apply the general notification colour.
                // NOTE: This is available from API version 21 up!
                .setColor(model.getConfiguration().getAccentColor(mContext))

                // !!!-------------------------------------------------
                // Set the content, deletion Intent and the automatic cancellation of the notification.
                .setContentIntent(contentPendingIntent)
                .setDeleteIntent(deletePendingIntent)
                .setAutoCancel(true)

                // !!!-------------------------------------------------
                // Set the notification priority, visibility and ticker.
                // NOTE: Priority is only available up until API 26, whereas visibility is available from 21 up!
                .setPriority(model.getAdjustedPriority())
                .setVisibility(model.getVisibility())
                .setTicker(configuration.getTicker(mContext))

                // !!!-------------------------------------------------
                // Set the small and large icons and the content/ticker title/text.
                .setSmallIcon(configuration.getSmallIcon())
                .setLargeIcon(configuration.getLargeIcon(mContext))
                .setContentTitle(configuration.getTitle(mContext))
                .setContentText(configuration.getContent(mContext))

                .setWhen(model.getWhen());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_CHANNEL_O);
        }

        // Grouping is applied only from API 21; on older devices each notification is shown on its
        // own.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setGroup(model.getUsableGroupID());
        }


        // Check if the notification style could be overridden.
        NotificationCompat.Style overriddenStyle = configuration.getAdditionalNotificationStyle(mContext);
        if (overriddenStyle != null) {
            builder.setStyle(overriddenStyle);
        }

        // The browser action is added only for a non-empty URL. An empty button label falls back
        // to the URL text.
        if (!TextUtils.isEmpty(model.getURL())) {
            Intent openUrlInBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getURL()));
            PendingIntent openUrlInBrowserPendingIntent = PendingIntent.getActivity(mContext, 0, openUrlInBrowserIntent, 0);

            String label = !TextUtils.isEmpty(model.getButtonLabel())
                    ? model.getButtonLabel()
                    : model.getURL();

            builder.addAction(R.drawable.ic_open_in_browser_white_36dp, label, openUrlInBrowserPendingIntent);
        }


        // !!!-------------------------------------------------
        // Provide the audio and vibration feedback for the user.
        provideDeliveryFeedback(builder, model);


        // Finally, let's build the notification and request the delivery of the regular notification.
        final Notification notification = builder.build();
        mNotificationManager.notify(model.getUsableID(), notification);

    }
}
