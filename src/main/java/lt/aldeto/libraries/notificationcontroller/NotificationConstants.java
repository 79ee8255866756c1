package lt.aldeto.libraries.notificationcontroller;

import lt.aldeto.libraries.notificationcontroller.utilities.general.ArrayUtils;

public final class NotificationConstants {

    public static final String DEFAULT_HANDLER_THREAD_NAME = "notificationHandlerThread";
    public static final String DEFAULT_CONTROLLER_HANDLER_THREAD_NAME = "notificationControllerHandlerThread";

    // Actions
    public static final String ACTION_NOTIFICATION_RECEIVED = "com.onesignal.BackgroundBroadcast.RECEIVE";
    /**
     * The received action uses another sender's namespace and must match that broadcast exactly;
     * the actions below use this library's own prefix.
     */
    public static final String ACTION_NOTIFICATION_OPENED = "lt.aldeto.libraries.notificationcontroller.notification.OPEN";
    public static final String ACTION_NOTIFICATION_SUMMARY_OPENED = "lt.aldeto.libraries.notificationcontroller.notification.SUMMARY_OPEN";
    public static final String ACTION_NOTIFICATION_DELETED = "lt.aldeto.libraries.notificationcontroller.notification.DELETE";
    public static final String ACTION_NOTIFICATION_DELIVERED = "lt.aldeto.libraries.notificationcontroller.notification.DELIVERED";
    public static final String ACTION_NOTIFICATION_DATABASE_MODIFIED = "lt.aldeto.libraries.notificationcontroller.notification.DATABASE_MODIFIED";


    // Message bundle keys
    public static final String KEY_EXTRA_GROUP_ID = "key_group_id";
    public static final String KEY_EXTRA_NOTIFICATION = "key_notification";
    public static final String KEY_EXTRA_NOTIFICATIONS = "key_notifications";

    public static final String KEY_EXTRA_NOTIFICATION_ID = "key_notification_id";
    public static final String KEY_EXTRA_NOTIFICATION_IDS = "key_notification_ids";

    public static final String KEY_EXTRA_NOTIFICATION_TYPE = "key_notification_type";
    public static final String KEY_EXTRA_NOTIFICATION_TYPES = "key_notification_types";

    public static final String KEY_EXTRA_ADDITIONAL_DATA = "key_additional_data";
    public static final String KEY_EXTRA_NOTIFICATION_UPDATE_EVENT_TYPE = "key_notification_update_event_type";


    // Priority levels
    public static final int PRIORITY_MIN = -2;
    /**
     * These priority values, -2 through 2, equal Android's notification priority constants.
     */
    public static final int PRIORITY_LOW = -1;
    public static final int PRIORITY_DEFAULT = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_MAX = 2;

    // Privacy levels

    public static final int VISIBILITY_SECRET = -1;
    /**
     * With SECRET above, these equal Android's notification visibility values, -1 through 1.
     */
    public static final int VISIBILITY_PRIVATE = 0;
    public static final int VISIBILITY_PUBLIC = 1;

    // Notification sound and vibration pattern types

    public static final int TYPE_DEFAULT = 1;

    public static final int REMOTE_TYPE_DEFAULT = 0;
    /**
     * This sentinel sits far outside any real remote type and differs from the default of zero.
     */
    public static final int REMOTE_TYPE_UNKNOWN = Integer.MIN_VALUE;

    /**
     * As Android vibration timings, this means wait 0 ms, vibrate 1000, pause 500, then vibrate
     * 1000.
     */
    public static final long[] DEFAULT_VIBRATION_PATTERN = new long[] {0, 1000, 500, 1000};
    /**
     * This has the same shape as the default pattern, with each step shortened.
     */
    public static final long[] DEFAULT_BRIEF_VIBRATION_PATTERN = new long[] {0, 400, 200, 400};

    public static final int LED_INDICATOR_ON_DURATION = 400;
    public static final int LED_INDICATOR_OFF_DURATION = 400;

    public static final String GROUP_DEFAULT = "group_default";

    // Notification configuration flags

    // Indicates that this notification instance should not be delivered to user
    public static final int FLAG_NOT_DELIVERABLE = 0;

    // Indicates that this notification instance should not be saved into inbox
    public static final int FLAG_NOT_SAVABLE = 1;

    // Indicates that this notification instance should be delivered regardless of application state
    public static final int FLAG_FORCE_DELIVERY = 2;

    // Indicates that this notification instance should be used as an action
    public static final int FLAG_USE_AS_ACTION = 20;

    // Indicates that this notification instance should not be delivered to device inbox
    public static final int FLAG_EXCLUDE_DEVICE_INBOX = 5;

    // Indicates that this notification instance should not be delivered to local inbox
    public static final int FLAG_EXCLUDE_LOCAL_INBOX = 6;

    // Indicates that this notification instance should not have any sound
    public static final int FLAG_NO_SOUND = 10;

    // Indicates that this notification instance should not have any vibration
    public static final int FLAG_NO_VIBRATION = 11;

    // Indicates that this notification instance should have brief vibration
    public static final int FLAG_BRIEF_VIBRATION = 12;

    // Indicates that this notification instance should be grouped
    public static final int FLAG_ALLOW_GROUPING = 8;

    /**
     * FLAG COMBINATIONS
     */

    public static final int[] FLAG_COMBO_REGULAR_DELIVERY = new int[] {
    };

    /**
     * The regular combo must stay declared above this line. A static final read before its
     * initializer runs is still null. This combo adds no sound and brief vibration to the regular
     * set.
     */
    public static final int[] FLAG_COMBO_QUITE_DELIVERY = ArrayUtils.addAll( FLAG_COMBO_REGULAR_DELIVERY,
            NotificationConstants.FLAG_NO_SOUND, NotificationConstants.FLAG_BRIEF_VIBRATION);

    /**
     * Like the quiet combo, except that vibration is dropped entirely.
     */
    public static final int[] FLAG_COMBO_SILENT_DELIVERY = ArrayUtils.addAll( FLAG_COMBO_REGULAR_DELIVERY,
            NotificationConstants.FLAG_NO_SOUND, NotificationConstants.FLAG_NO_VIBRATION);

    /**
     * Flags are distinct codes, not bit masks, so combos list them in arrays instead of OR-ing
     * them, and zero is a real flag.
     */
    public static final int[] FLAG_COMBO_DISALLOW_SAVING = new int[] {
            NotificationConstants.FLAG_NOT_SAVABLE,
            NotificationConstants.FLAG_EXCLUDE_LOCAL_INBOX
    };

    public static final int[] FLAG_COMBO_DELIVERY_LIMIT = new int[] {
            NotificationConstants.FLAG_EXCLUDE_DEVICE_INBOX,
            NotificationConstants.FLAG_EXCLUDE_LOCAL_INBOX
    };


    public static final int DEFAULT_DELIVERABLE_NOTIFICATION_LIMIT = 50;
    public static final boolean DEFAULT_SHOULD_CANCEL_ACTIVE_NOTIFICATIONS_WHEN_LIMIT_REACHED = true;
    public static final boolean DEFAULT_SHOULD_SHOW_DELIVERY_LIMIT_NOTIFICATION = true;
    public static final int DEFAULT_STACKING_DELAY = 10000;
}
